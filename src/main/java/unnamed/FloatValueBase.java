package unnamed;

public abstract class FloatValueBase extends android.support.v4.view.PagerAdapter{

    /**
     * Evaluate the value at that position.
     *
     * @param position The position.
     * @return Return the value.
     */
    public float getValue(int position){
        // Same result as getValueAt.
        return getValueAt(position);
    }

    public float getValueAt(int position) {
        return 1.0f;
    }

}
