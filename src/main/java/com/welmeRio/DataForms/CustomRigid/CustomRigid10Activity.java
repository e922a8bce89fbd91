/*
 * Edits one page of a multi-page rigid-brace form: three yes/no finished-trim choices and seven
 * waist-to-landmark lengths, all held in the shared Data.customRigidData object. onCreate applies
 * the saved theme, fills the three spinners with the YesNo values, wires the buttons and fields,
 * and then GetData copies stored values into the widgets. SetData copies widget values back, and
 * Next also writes the object to file before opening page 11. Each length field opens
 * InputDimensionActivity for a result, and onActivityResult puts the returned text into the field
 * whose request code matches. When page 1 or page 11 comes back with RESULT_OK, this page also
 * finishes with RESULT_OK, so the pages close one after another.
 */
package com.welmeRio.DataForms.CustomRigid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.welmeRio.DataForms.Data;
import com.welmeRio.InputDimensionActivity;
import com.welmeRio.R;

import java.io.IOException;

//! Finished Trim  Page >  Waist Dimensions
public class CustomRigid10Activity extends Activity {

  /**
   * FORM1_REQUEST and FORM11_REQUEST are the results that close this page. Keep all codes
   * distinct within this activity.
   */
  static int FORM11_REQUEST = 5000;
  /**
   * Request code for the help screen; onActivityResult has no branch for it, so coming back from
   * help leaves the page unchanged.
   */
  static int FORM10_HELP = 5001;
  static int FORM1_REQUEST = 5010;

  /**
   * Request codes for the seven length fields, one per EditText; onActivityResult uses the code
   * alone to decide which field gets the returned text, so each field's listener and its branch
   * must use the same constant.
   */
  static int DIMENSION_ARM = 6000;
  static int DIMENSION_TROCHANTER = 6001;
  static int DIMENSION_ANTERIOR_TOP = 6002;
  static int DIMENSION_ANTERIOR_BOTTOM = 6003;
  static int DIMENSION_THIGH = 6004;
  static int DIMENSION_POSTERIOR_TOP = 6005;
  static int DIMENSION_POSTERIOR_BOTTOM = 6006;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both checks read "Light" as the default, so a missing preference gives AppTheme, and a value
    // that is neither "Light" nor "Dark" keeps the manifest theme; setTheme runs before
    // setContentView because the theme must be set before the views are inflated.
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    if (pref.getString("theme", "Light").compareTo("Light") == 0)
      setTheme(R.style.AppTheme);
    if (pref.getString("theme", "Light").compareTo("Dark") == 0)
      setTheme(R.style.Black);

    setContentView(R.layout.activity_custom_rigid10);


    Spinner spinner;

    // Each spinner gets an adapter over every YesNo constant in declaration order; this must
    // happen before GetData, which casts getAdapter() back to ArrayAdapter<YesNo> to find the
    // stored value's position.
    spinner = (Spinner) findViewById(R.id.spinnerCustomRigid10FlareEdges);
    spinner.setAdapter(new ArrayAdapter<CustomRigidData.YesNo>(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));
    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10MustacheCut);
    spinner.setAdapter(new ArrayAdapter<CustomRigidData.YesNo>(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));
    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10HygeneCut);
    spinner.setAdapter(new ArrayAdapter<CustomRigidData.YesNo>(this, R.layout.support_simple_spinner_dropdown_item, CustomRigidData.YesNo.values()));

    SetButtonListeners();

    // Runs after SetButtonListeners and the adapter setup, so the widgets show the values already
    // stored in Data.customRigidData when the page opens.
    GetData();

  }

  /**
   * Sends RESULT_OK with an empty Intent to the page that started this one, which is the same
   * signal that makes this page close in onActivityResult.
   */
  private void Close(){
    Intent intent =  new Intent();
    setResult(RESULT_OK, intent);
    this.finish();

  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cascading close: when page 1 (via First) or page 11 (via Next) finishes with RESULT_OK, this
    // page finishes too, so the whole chain unwinds instead of leaving this page on the back
    // stack.
    if ((requestCode == FORM1_REQUEST || requestCode == FORM11_REQUEST) && resultCode == RESULT_OK)
      Close();

    // Each branch tests its own request code, and the codes are all different, so at most one
    // branch runs; for example, tapping the thigh field sends code 6004, and a returned "result"
    // of "13.5" lands only in editTextCustomRigid10WaistThigh. The text stays in the widget until
    // SetData copies it into Data.customRigidData.
    if (requestCode == DIMENSION_ARM && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistArm);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_TROCHANTER && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTrochanter);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_ANTERIOR_BOTTOM && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomAnterior);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_ANTERIOR_TOP && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopAnterior);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_POSTERIOR_BOTTOM && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomPosterior);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_POSTERIOR_TOP && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopPosterior);
      Dimension.setText(data.getExtras().getString("result"));
    }
    if (requestCode == DIMENSION_THIGH && resultCode == RESULT_OK) {
      EditText Dimension;
      Dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistThigh);
      Dimension.setText(data.getExtras().getString("result"));
    }

  }
  private void SetButtonListeners() {
    Button Button1 = (Button) findViewById(R.id.buttonCustomRigid10Back);
    Button1.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Back();
      }
    });
    Button Button2 = (Button) findViewById(R.id.buttonCustomRigid10Next);
    Button2.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Next();
      }
    });
    Button Button3 = (Button) findViewById(R.id.buttonCustomRigid10Help);
    Button3.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Help();
      }
    });
    Button Button5 = (Button) findViewById(R.id.ButtonCustomRigid10First);
    Button5.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        First();
      }
    });
    Button Button4 = (Button) findViewById(R.id.ButtonCustomRigid10Last);
    Button4.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Next();
      }
    });
    // Each length field acts as a button: a tap opens InputDimensionActivity instead of typing in
    // place, and the request code passed to startActivityForResult tells onActivityResult which
    // field to fill.
    EditText Arm = (EditText) findViewById(R.id.editTextCustomRigid10WaistArm);
    Arm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to arm length");
        // The field's current text goes under "data" and a caption under "title", so the input
        // screen can start from the existing value.
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_ARM);
      }
    });

    EditText BottomAnterior = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomAnterior);
    BottomAnterior.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to bottom anterior length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_ANTERIOR_BOTTOM);

      }
    });

    EditText BottomPosterior = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomPosterior);
    BottomPosterior.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to bottom Posterior length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_POSTERIOR_BOTTOM);
      }
    });

    EditText Thigh = (EditText) findViewById(R.id.editTextCustomRigid10WaistThigh);
    Thigh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to Thigh length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_THIGH);
      }
    });

    EditText TopAnterior = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopAnterior);
    TopAnterior.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to Top Anterior length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_ANTERIOR_TOP);
      }
    });

    EditText TopPosterior = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopPosterior);
    TopPosterior.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to Top Posterior length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_POSTERIOR_TOP);
      }
    });

    EditText Trochanter = (EditText) findViewById(R.id.editTextCustomRigid10WaistTrochanter);
    Trochanter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), InputDimensionActivity.class);
        i.putExtra("title", "Input Waist to Trochanter length");
        i.putExtra("data", ((EditText) v).getText().toString());
        startActivityForResult(i, DIMENSION_TROCHANTER);
      }
    });


  }
  //! Action when "First" button is pressed
  private void First() {
    // Copies widget values into Data.customRigidData before leaving, but unlike Next it does not
    // write them to file.
    SetData();

    Intent intent = new Intent(this, CustomRigid1Activity.class);
    startActivityForResult(intent, FORM1_REQUEST);
  }
  /**
   * Closes current activity and returns back to previous Form
   */
  private void Back() {
    // Finishes without SetData, so edits made on this page since it opened are not copied into
    // Data.customRigidData.
    finish();
  }

  /**
   * Starts Help Activity
   */
  private void Help() {
    Intent intent = new Intent(this, CustomRigid10HelpActivity.class);
    startActivityForResult(intent, FORM10_HELP);
  }

  /**
   * Stores data and progresses to the next form
   */
  private void Next() {
    // SetData must run first so that the file written by ToFile holds this page's current values.
    SetData();
    try {
      Data.customRigidData.ToFile();
    } catch (IllegalArgumentException e) {
      // Save failures are only logged under the "xml" tag; control still falls through to open
      // page 11 whether or not the write succeeded.
      Log.d("xml", e.getMessage());
    } catch (IllegalStateException e) {
      Log.d("xml", e.getMessage());
    } catch (IOException e) {
      Log.d("xml", e.getMessage());
    }

    Intent intent = new Intent(this, CustomRigid11Activity.class);
    // Started for a result so that a RESULT_OK from page 11 closes this page too (see
    // onActivityResult).
    startActivityForResult(intent, FORM11_REQUEST);
  }

  /**
   * Reads every widget and stores it through the matching setter; it is the only path by which
   * this page's edits reach Data.customRigidData, and First and Next both call it.
   */
  private void SetData() {

    Spinner spinner;

    spinner = (Spinner) findViewById(R.id.spinnerCustomRigid10FlareEdges);
    // The cast holds because the adapter was built from YesNo.values() in onCreate.
    Data.customRigidData.setFinishedTrimFlareEdges((CustomRigidData.YesNo) spinner.getSelectedItem());
    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10MustacheCut);
    Data.customRigidData.setFinishedTrimMustacheCut((CustomRigidData.YesNo) spinner.getSelectedItem());
    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10HygeneCut);
    Data.customRigidData.setFinishedTrimHygeneCut((CustomRigidData.YesNo) spinner.getSelectedItem());

    EditText dimension;

    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistArm);
    // Lengths are stored as the raw field text with no parsing, so an empty field is stored as an
    // empty string.
    Data.customRigidData.setFinishedTrimWaistToArm(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTrochanter);
    Data.customRigidData.setFinishedTrimWaistToTrochanter(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomAnterior);
    Data.customRigidData.setFinishedTrimWaistToBottomAnterior(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomPosterior);
    Data.customRigidData.setFinishedTrimWaistToBottomPosterior(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistThigh);
    Data.customRigidData.setFinishedTrimWaistToThigh(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopAnterior);
    Data.customRigidData.setFinishedTrimWaistToTopAnterior(dimension.getText().toString());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopPosterior);
    Data.customRigidData.setFinishedTrimWaistToTopPosterior(dimension.getText().toString());
  }

  /**
   * Reverse of SetData: puts the stored values into the widgets, so it needs Data.customRigidData
   * assigned and the spinner adapters in place before it runs.
   */
  private void GetData() {
    Spinner spinner;
    spinner = (Spinner) findViewById(R.id.spinnerCustomRigid10FlareEdges);
    ArrayAdapter<CustomRigidData.YesNo> adapter = (ArrayAdapter<CustomRigidData.YesNo>) spinner.getAdapter();
    // getPosition finds the stored YesNo in the adapter's list, and that index becomes the
    // spinner's selection.
    spinner.setSelection(adapter.getPosition(Data.customRigidData.getFinishedTrimFlareEdges()));

    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10MustacheCut);
    adapter = (ArrayAdapter<CustomRigidData.YesNo>) spinner.getAdapter();
    spinner.setSelection(adapter.getPosition(Data.customRigidData.getFinishedTrimMustacheCut()));
    spinner = (Spinner) findViewById(R.id.SpinnerCustomRigid10HygeneCut);
    adapter = (ArrayAdapter<CustomRigidData.YesNo>) spinner.getAdapter();
    spinner.setSelection(adapter.getPosition(Data.customRigidData.getFinishedTrimHygeneCut()));

    EditText dimension;
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistArm);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToArm());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomAnterior);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToBottomAnterior());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistBottomPosterior);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToBottomPosterior());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistThigh);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToThigh());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopAnterior);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToTopAnterior());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTopPosterior);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToTopPosterior());
    dimension = (EditText) findViewById(R.id.editTextCustomRigid10WaistTrochanter);
    dimension.setText(Data.customRigidData.getFinishedTrimWaistToTrochanter());
  }
}
