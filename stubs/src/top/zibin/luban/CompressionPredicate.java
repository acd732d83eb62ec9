// Stand-in for Luban's CompressionPredicate: decides whether the image at a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
