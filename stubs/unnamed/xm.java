// Stand-in for Google datatransport's Uploader (minified name): uploads stored events. No member
// is called on it; the stand-in uploads nothing.
package unnamed;

public class xm {
}
