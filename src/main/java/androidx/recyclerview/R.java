package androidx.recyclerview;

public final class R 
{
  public static final class attr 
  {
  }
  
  public static final class dimen 
  {
  }
  
  public static final class id 
  {
  }
  
  public static final class styleable 
  {
    public static final int[] a;
    
    static
    {
      int[] ids = new int[12];
      ids[0] = 16842948;
      ids[1] = 16842987;
      ids[2] = 16842993;
      ids[3] = 2130969109;
      ids[4] = 2130969110;
      ids[5] = 2130969111;
      ids[6] = 2130969112;
      ids[7] = 2130969113;
      ids[8] = 2130969270;
      ids[9] = 2130969587;
      ids[10] = 2130969648;
      ids[11] = 2130969664;
      a = ids;
    }
  }
}
