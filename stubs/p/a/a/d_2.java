// Stand-in for the popup-layer library's vertical alignment, kept under its obfuscated name (not served).
package p.a.a;

public enum d_2 {
    CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
}
