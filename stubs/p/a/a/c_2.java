// Stand-in for the popup-layer library's horizontal alignment, kept under its obfuscated name (not served).
package p.a.a;

public enum c_2 {
    CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
}
