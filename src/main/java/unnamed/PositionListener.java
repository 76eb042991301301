/*
 * Callback that receives a position as two, three or four float coordinates.
 */
package unnamed;

public interface PositionListener
{
  public abstract void setPosition(float x, float y);
  
  public abstract void setPosition(float x, float y, float z);
  
  public abstract void setPosition(float left, float top, float right, float bottom);
}
