package androidx.navigation.common;

public final class R 
{
  public static final class attr 
  {
  }
  
  public static final class styleable 
  {
    public static final int[] a;
    
    public static final int[] b;
    
    public static final int[] c;
    
    public static final int[] d;
    
    public static final int[] e;
    
    static
    {
      int[] ids = new int[11];
      ids[0] = 16842960;
      ids[1] = 2130969015;
      ids[2] = 2130969069;
      ids[3] = 2130969080;
      ids[4] = 2130969266;
      ids[5] = 2130969547;
      ids[6] = 2130969548;
      ids[7] = 2130969549;
      ids[8] = 2130969550;
      ids[9] = 2130969551;
      ids[10] = 2130969586;
      a = ids;
      ids = new int[4];
      ids[0] = 16842755;
      ids[1] = 16843245;
      ids[2] = 2130968679;
      ids[3] = 2130969503;
      b = ids;
      ids = new int[4];
      ids[0] = 16844014;
      ids[1] = 2130968578;
      ids[2] = 2130969434;
      ids[3] = 2130969888;
      c = ids;
      ids = new int[1];
      ids[0] = 2130969666;
      d = ids;
      ids = new int[3];
      ids[0] = 16842753;
      ids[1] = 16842960;
      ids[2] = 2130969592;
      e = ids;
    }
  }
}
