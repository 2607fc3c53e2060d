/*
 * Empty class with no members or behaviour of its own.
 */
package app.mesh;

class Placeholder {

}
