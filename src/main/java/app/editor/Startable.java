/*
 * A lifecycle contract with start and stop. Nothing here enforces an order between them.
 */
package app.editor;

interface Startable {
   void start();

   void stop();
}
