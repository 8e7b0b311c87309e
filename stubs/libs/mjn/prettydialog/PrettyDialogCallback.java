// Stand-in for PrettyDialog's PrettyDialogCallback (dialog library, not served here): what a
// dialog button does when pressed.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
