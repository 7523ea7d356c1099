/*
 * Shows the customer support screen. It sets the toolbar and up indicator, fills in the support
 * text, and routes four buttons to a SupportClickListener, each with its own code from 0 to 3. Any
 * error during setup is logged.
 */
package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.SupportClickListener;

import buttons.ButtonHelper;

public class CustomerSupportActivity extends AppCompatActivity {

    /**
     * Set to 0 by the static initializer below.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_customer_support);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.outline_contact_support_24);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            TextView textView = findViewById(R.id.customerSupportText);
            // The support contact string and the longer feedback string, joined by one space.
            final String customerSupportText =
                    getString(R.string.support_contact) + " " + getString(R.string.user_hates_app_get_feedback_long);
            textView.setText(customerSupportText);

            ButtonHelper.setup(this, R.id.customerSupportButton);

            // Codes 0 to 3 passed to SupportClickListener let one listener class tell the four
            // buttons apart.
            findViewById(R.id.supportContactButton).
                    setOnClickListener(new SupportClickListener(this, 0));
            findViewById(R.id.supportTtsErrorButton).
                    setOnClickListener(new SupportClickListener(this, 1));

            final View privacyPolicyLink = findViewById(R.id.euCookieConsentLink);
            // Made visible here, whatever visibility the layout gives it.
            privacyPolicyLink.setVisibility(View.VISIBLE);
            privacyPolicyLink.setOnClickListener(
                    new SupportClickListener(this, 2));

            findViewById(R.id.promoCallannounceButton).
                    setOnClickListener(new SupportClickListener(this, 3));
        }
        catch (final Exception e) {
            DiagnosticLog.getInstance().logError("customer support on create", e);
        }
    }
}
