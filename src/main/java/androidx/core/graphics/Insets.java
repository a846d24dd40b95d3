/*
 * Holds four edge offsets as an immutable value and converts it to and from the platform's
 * android.graphics.Insets. Instances are built through of(), which returns the shared NONE for
 * all-zero edges. equals and hashCode compare all four edges, so two instances with equal edges
 * are interchangeable.
 */
package androidx.core.graphics;

/**
 * Immutable insets.
 */
public final class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Unlike of(), this constructor always allocates, so a zero instance made here equals NONE but
     * is not the same object; compare with equals, not ==.
     */
    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each edge, e.g. (10,0,5,0) and (3,8,5,0) give (10,8,5,0); two NONE
     * inputs yield NONE again through of().
     */
    public static Insets max(Insets first, Insets second) {
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top),
                Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public static Insets of(int left, int top, int right, int bottom) {
        // All-zero insets share the single empty instance
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new Insets(left, top, right, bottom);
    }

    public static Insets toCompatInsets(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final android.graphics.Insets toPlatformInsets() {
        return Api29Impl.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            // An exact class match stands in for instanceof; the class is final, so no subclass
            // can be rejected here.
            if (Insets.class == otherClass) {
                Insets other = (Insets) o;
                if (bottom != other.bottom) {
                    return false;
                }
                if (left != other.left) {
                    return false;
                }
                if (right != other.right) {
                    return false;
                }
                return top == other.top;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the edges in order with 31, e.g. (1,2,3,4) gives 31810; int overflow only wraps
        // the hash.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Insets{left=").append(left).append(", top=").append(top).append(", right=").append(right)
                .append(", bottom=").append(bottom).append('}').toString();
    }

    public static final class Api29Impl {
        public static android.graphics.Insets of(int left, int top, int right, int bottom) {
            // android.graphics.Insets exists only from API 29, so toCompatInsets() and toPlatformInsets() need that level.
            return android.graphics.Insets.of(left, top, right, bottom);
        }
    }
}
