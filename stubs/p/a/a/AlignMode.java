// Stand-in for the popup-layer library's readable vertical alignment (not served; same constants as d_2).
package p.a.a;

public enum AlignMode {
    CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
}
