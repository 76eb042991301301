package unnamed;

public abstract class FloatValueBase extends PagerAdapterBase{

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

    @Override
    public float getValueAt(int position) {
        return super.getValueAt(position);
    }

}
