// Stand-in for Google datatransport's Uploader: uploads stored events. No member is called on it;
// the stand-in uploads nothing.
package unnamed;

public class Uploader {
}
