package app.layout.grouping;

import app.reflect.DataMap;

/**
 * Node map of a group layout stage: true for the group nodes whose members it lays out.
 */
public interface GroupData extends DataMap {
}
