/*
 * Menu screen that opens one of eight type-specific screens. onCreate applies the saved theme and
 * then gives each of eight buttons a listener that starts its own Types activity with a distinct
 * request code, while a ninth button just finishes this screen. There is no onActivityResult
 * override here, so whatever those screens return is ignored and this screen stays open underneath
 * them.
 */
package com.welmeRio;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class TypesListActivity extends Activity {

  /**
   * Request codes only need to be distinct within one activity, so reusing numbers such as 5000
   * from other screens does not conflict; none of them is checked here because results are not
   * handled.
   */
  static int MINERVA = 5000;
  static int TLSO_EXTERIOR = 5001;
  static int TLSO_RIGED = 5002;
  static int TLSO_LAMINATED = 5003;
  static int TULSA = 5004;
  static int TLSO_ANTERIOR = 5005;
  static int LATERAL = 5006;
  static int ANTERIOR = 5007;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    // Read before setContentView because a theme must be set before the views are inflated; a
    // missing preference counts as "Light", and any other value keeps the manifest theme.
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    if (pref.getString("theme", "Light").compareTo("Light") == 0)
      setTheme(R.style.AppTheme);
    if (pref.getString("theme", "Light").compareTo("Dark") == 0)
      setTheme(R.style.Black);

		setContentView(R.layout.activity_types_list);

    // The pattern for the eight type buttons: look up the button by id and attach a listener that
    // starts the matching activity with its own request code.
    Button Button1 = (Button) findViewById(R.id.buttonTypesCTLSOMinerva);
    Button1.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // TypesListActivity.this is needed as the Context because inside the anonymous listener
        // this refers to the listener, not the activity.
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TypesMinervaActivity.class);
        startActivityForResult(intent, MINERVA);
      }
    });

    Button Button2 = (Button) findViewById(R.id.buttonTypesSOFT_TLSO_EXTERIOR);
    Button2.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TlsoExteriorActivity.class);
        startActivityForResult(intent, TLSO_EXTERIOR);
      }
    });

    Button Button3 = (Button) findViewById(R.id.buttonTypesSOFT_TLSO_INTERNAL);
    Button3.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TlsoRigedActivity.class);
        startActivityForResult(intent, TLSO_RIGED);
      }
    });

    Button Button4 = (Button) findViewById(R.id.buttonTypesSOFT_TLSO_LAMINATE);
    Button4.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TlsoLaminateActivity.class);
        startActivityForResult(intent, TLSO_LAMINATED);
      }
    });

    Button Button5 = (Button) findViewById(R.id.buttonTypesTulsa);
    Button5.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TulsaActivity.class);
        startActivityForResult(intent, TULSA);
      }
    });

    Button Button6 = (Button) findViewById(R.id.buttonTypesTLSO_ANTERIOR);
    Button6.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TlsoAnteriorActivity.class);
        startActivityForResult(intent, TLSO_ANTERIOR);
      }
    });

    Button Button7 = (Button) findViewById(R.id.buttonTypesLateral);
    Button7.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TypesLateralActivity.class);
        startActivityForResult(intent, LATERAL);
      }
    });

    Button Button8 = (Button) findViewById(R.id.buttonTypesAnterior);
    Button8.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(TypesListActivity.this, com.welmeRio.Types.TypesAnteriorActivity.class);
        startActivityForResult(intent, ANTERIOR);
      }
    });

    // Finishing with no setResult returns the default RESULT_CANCELED to whichever screen started
    // this one.
    Button Button9 = (Button) findViewById(R.id.buttonTypesBack);
    Button9.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        finish();
      }
    });

  }
}
