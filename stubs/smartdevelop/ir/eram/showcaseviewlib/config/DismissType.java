// Stand-in for ShowCaseView (smartdevelop.ir.eram.showcaseviewlib): what dismisses a guide;
// outside: a tap outside its message.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside
}
