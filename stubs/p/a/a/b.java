// Stand-in for the popup-layer library's alignment direction, kept under its obfuscated name (not served).
package p.a.a;

public enum b {
    HORIZONTAL, VERTICAL
}
