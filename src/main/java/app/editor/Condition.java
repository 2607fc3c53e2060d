/*
 * Single-method callback contract whose test() answers a yes-or-no condition.
 */
package app.editor;

interface Condition {
   boolean test();
}
