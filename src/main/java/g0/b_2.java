package g0;

import android.graphics.Insets;

/**
 * Immutable insets: a is left, b is top, c is right and d is bottom.
 */
public final class b_2 {
    public static final b_2 e_3 = new b_2(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public b_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /**
     * Takes the larger value on each side. For example, (10,0,5,0) and (2,8,5,0) give (10,8,5,0).
     */
    public static b_2 a(b_2 first, b_2 second) {
        return b(Math.max(first.a, second.a), Math.max(first.b, second.b),
                Math.max(first.c, second.c), Math.max(first.d, second.d));
    }

    /**
     * Prefer this factory over the constructor, which always allocates a new object.
     */
    public static b_2 b(int left, int top, int right, int bottom) {
        // All-zero insets share the single empty instance
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return e_3;
        }
        return new b_2(left, top, right, bottom);
    }

    public static b_2 c(Insets insets) {
        return b(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets d() {
        return a_2.a(a, b, c, d);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            if (b_2.class == otherClass) {
                b_2 other = (b_2) o;
                if (d != other.d) {
                    return false;
                }
                if (a != other.a) {
                    return false;
                }
                if (c != other.c) {
                    return false;
                }
                return b == other.b;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, (1,2,3,4) hashes to 31810. Large sides wrap on int overflow.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public final String toString() {
        return androidx.activity.e.f("Insets{left=").append(a).append(", top=").append(b).append(", right=").append(c)
                .append(", bottom=").append(d).append('}').toString();
    }

    public static final class a_2 {
        public static Insets a(int left, int top, int right, int bottom) {
            // android.graphics.Insets exists only from API 29, so c() and d() need that level.
            return Insets.of(left, top, right, bottom);
        }
    }
}
