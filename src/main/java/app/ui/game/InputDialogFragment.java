/*
 * Shows an AlertDialog with a title, a message and two buttons, and reports which button was
 * pressed through the two callback interfaces. Callers call setup and set listeners before the
 * dialog is shown, and onCreateDialog reads those fields to build it. inputType picks the layout:
 * 0 gives buttons that pass an empty string, and 1 adds an EditText whose text is passed to either
 * listener.
 */
package app.ui.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

public class InputDialogFragment extends androidx.fragment.app.DialogFragment {
  String message;
  String title;
  String positiveText;
  String negativeText;
  String hint;
  int inputType;
  /**
   * Used as the EditText's context, while context is taken from requireContext when the dialog is
   * built.
   */
  Activity activity;
  Context context;
  PositiveListener positiveListener;
  NegativeListener negativeListener;

  /**
   * Click handlers read the listener fields at click time, so a listener set after the dialog is
   * built still receives the click.
   */
  public synchronized void setNegativeListener(NegativeListener cb) {
    negativeListener = cb;
  }

  public synchronized void setPositiveListener(PositiveListener cb) {
    positiveListener = cb;
  }

  public void setup(String title, String message,
                    String positiveText, String negativeText, Activity activity) {
    this.title = title;
    this.message = message;
    this.activity = activity;
    // setup always resets to the plain two-button layout, so any text-input mode must be chosen
    // after setup.
    this.inputType = 0;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }

  @Override public Dialog onCreateDialog(Bundle savedState) {
    context = requireContext();
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    alertDialogBuilder.setTitle(title);
    alertDialogBuilder.setMessage(message);
    if (inputType == 1) {
      // Declared final so both button handlers can read its current text when clicked.
      final EditText editText = new EditText(this.activity);
      editText.setHint(this.hint);
      alertDialogBuilder.setView(editText);
      alertDialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (positiveListener != null) {
            positiveListener.onPositiveInput(editText.getText().toString());
          }
        }
      });
      alertDialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (negativeListener != null) {
            negativeListener.onNegativeInput(editText.getText().toString());
          }
        }
      });
    }

    // Any inputType other than 0 or 1 builds a dialog with no buttons.
    if (inputType == 0) {
      alertDialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (positiveListener != null) {
            positiveListener.onPositiveInput("");
          }
        }
      });
      alertDialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (negativeListener != null) {
            negativeListener.onNegativeInput("");
          }
        }
      });
    }

    return alertDialogBuilder.create();
  }

  public interface NegativeListener {
    void onNegativeInput(String input);
  }

  public interface PositiveListener {
    void onPositiveInput(String input);
  }
}
