// Stand-in for the popup-layer library's readable alignment direction (not served; same constants as b).
package p.a.a;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
