/*
 * Keeps three ints across a view's state save and restore by writing them into the Parcel after
 * the superclass state and reading them back in the same order. The accessors cross the field
 * names: a() returns c, d() returns a and e() returns b, while f sets c, h sets a and i sets b.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PositionSavedState extends View.BaseSavedState {

    public int a;
    public int b;
    public int c;

    // Used when saving state; the three ints stay 0 until the setters run.
    public PositionSavedState(Parcelable source) {
        super(source);
    }

    // Reads a, b, c in exactly the order writeToParcel writes them; changing either order would
    // swap the values on restore.
    public PositionSavedState(Parcel in) {
        super(in);

        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
    }

    // Returns field c, not field a.
    public int a() {
        return c;
    }

    public int d() {
        return a;
    }

    public int e() {
        return b;
    }

    public void f(int c) {
        this.c = c;
    }

    public void h(int a) {
        this.a = a;
    }

    public void i(int b) {
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
    }

    // The Parcelable framework uses CREATOR to rebuild the state through the Parcel constructor.
    public static final Creator<PositionSavedState> CREATOR = new Creator<PositionSavedState>() {

        @Override
        public PositionSavedState createFromParcel(Parcel source) {
            return new PositionSavedState(source);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };
}
