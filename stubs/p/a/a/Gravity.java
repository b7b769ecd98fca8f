// Stand-in for the popup-layer library's readable horizontal alignment (not served; same constants as c_2).
package p.a.a;

public enum Gravity {
    CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
}
