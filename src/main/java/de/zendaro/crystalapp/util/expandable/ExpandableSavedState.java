/*
 * Carries an int size and a float weight along with the superclass view state across a save and
 * restore. writeToParcel writes the superclass state, then size, then weight. The private Parcel
 * constructor reads them back in that same order through CREATOR, so the two must change together.
 */
package de.zendaro.crystalapp.util.expandable;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ExpandableSavedState extends View.BaseSavedState {
    public static final Creator<ExpandableSavedState> CREATOR = new Creator<ExpandableSavedState>() {
        @Override
        public ExpandableSavedState createFromParcel(Parcel in) {
            return new ExpandableSavedState(in);
        }

        @Override
        public ExpandableSavedState[] newArray(int size) {
            return new ExpandableSavedState[size];
        }
    };


    private int size;

    private float weight;

    /**
     * Used when saving state; size and weight stay 0 until their setters are called.
     */
    ExpandableSavedState(Parcelable superState) {
        super(superState);
    }

    private ExpandableSavedState(Parcel in) {
        super(in);
        // Must read in the order writeToParcel writes, int before float, or the values come back
        // misread.
        this.size = in.readInt();
        this.weight = in.readFloat();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        super.writeToParcel(destination, flags);
        destination.writeInt(this.size);
        destination.writeFloat(this.weight);
    }
}
