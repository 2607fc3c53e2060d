package com.intellij.openapi.graph.impl.view;

import j.Z.tP;

/**
 * The magnifier the IDE's views use: the library's magnifier mode, as the base of its API peer.
 */
public class MyMagnifierViewMode extends tP
{
}
