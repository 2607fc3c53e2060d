package app.layout;

/**
 * Empty marker type, used as the parameter type of the
 * package-private constructor of 'ProxyAdapter'.
 */
class SyntheticMarker {
}
