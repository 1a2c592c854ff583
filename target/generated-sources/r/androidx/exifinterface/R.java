package androidx.exifinterface;
public final class R {
  public static class anim extends com.v.dub.R.anim {}
  public static class animator extends com.v.dub.R.animator {}
  public static class attr extends com.v.dub.R.attr {}
  public static class bool extends com.v.dub.R.bool {}
  public static class color extends com.v.dub.R.color {}
  public static class dimen extends com.v.dub.R.dimen {}
  public static class drawable extends com.v.dub.R.drawable {}
  public static class id extends com.v.dub.R.id {}
  public static class integer extends com.v.dub.R.integer {}
  public static class interpolator extends com.v.dub.R.interpolator {}
  public static class layout extends com.v.dub.R.layout {}
  public static class mipmap extends com.v.dub.R.mipmap {}
  public static class plurals extends com.v.dub.R.plurals {}
  public static class string extends com.v.dub.R.string {}
  public static class style extends com.v.dub.R.style {}
  public static class xml extends com.v.dub.R.xml {}
  public static class styleable extends com.v.dub.R.styleable {}
}
