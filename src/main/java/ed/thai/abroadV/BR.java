package ed.thai.abroadV;

/**
 * Ids of the variables the layouts of this module declare; the same ids as
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int toolbarViewModel = 1;

  public static final int view = 2;

  public static final int viewModel = 3;
}
