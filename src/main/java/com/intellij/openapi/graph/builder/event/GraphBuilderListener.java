package com.intellij.openapi.graph.builder.event;

import java.util.EventListener;

public interface GraphBuilderListener extends EventListener {
}
