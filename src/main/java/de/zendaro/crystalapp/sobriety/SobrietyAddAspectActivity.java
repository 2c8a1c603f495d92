/*
 * Lets the user create a new decision aspect or edit a stored one. onCreate loads the aspect named
 * by the ITEM_ID extra, or starts from a blank one, and setUIState copies it into the buttons and
 * text fields. The click handlers then write influence and positive/negative straight into that
 * same object. When the done action fires with a non-empty description, saveEntry copies the texts
 * in and writes the object through the ORMLite DAO, and the screen closes.
 */
package de.zendaro.crystalapp.sobriety;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.DecisionAspect;

import java.sql.SQLException;
import java.util.List;

import timber.log.Timber;

public class SobrietyAddAspectActivity extends NavigationBaseActivity {


    /**
     * Intent extra key for the aspect id. When it is absent, DEFAULT_ID_VALUE (-1) makes onCreate
     * treat the screen as adding a new aspect.
     */
    public static final String ITEM_ID = "item_id";
    public static final int DEFAULT_ID_VALUE = -1;

    /**
     * Clears one button's selected state. It is applied to a whole button list before one button
     * is selected, so each group shows a single choice.
     */
    static final ButterKnife.Action<Button> UNSELECT = (view, index) -> view.setSelected(false);

    @BindView(R.id.attribute_small_button)
    Button smallInfluenceButton;
    @BindView(R.id.attribute_medium_button)
    Button mediumInfluenceButton;
    @BindView(R.id.attribute_large_button)
    Button largeInfluenceButton;

    @BindView(R.id.attribute_positive_button)
    Button positiveButton;
    @BindView(R.id.attribute_negative_button)
    Button negativeButton;


    @BindView(R.id.negative_consequence_group)
    Group negativeGroup;
    @BindView(R.id.positive_consequence_group)
    Group positiveGroup;

    @BindView(R.id.positive_consequence_edit_text)
    EditText positiveEditText;
    @BindView(R.id.description_edit_text)
    EditText descriptionEditText;
    @BindView(R.id.negative_consequence_edit_text)
    EditText negativeEditText;

    @BindView(R.id.description_input_layout)
    TextInputLayout descriptionInputLayout;

    @BindViews({R.id.attribute_small_button, R.id.attribute_medium_button, R.id.attribute_large_button})
    List<Button> influenceButtons;
    @BindViews({R.id.attribute_positive_button, R.id.attribute_negative_button})
    List<Button> aspectTypeButtons;

    private DecisionAspect decisionAspect;
    private DBConnector dbConnector;

    public static void start(Context context) {
        Intent intent = new Intent(context, SobrietyAddAspectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Works like start(Context), but passes itemId so the screen edits that stored aspect.
     */
    public static void start(Context context, int itemId) {
        Intent intent = new Intent(context, SobrietyAddAspectActivity.class);
        intent.putExtra(ITEM_ID, itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_aspect);
        ButterKnife.bind(this);

        int itemId = getIntent().getIntExtra(ITEM_ID, DEFAULT_ID_VALUE);
        if (itemId != DEFAULT_ID_VALUE) {
            // A failed query is logged and falls back to a blank aspect, so the screen still
            // opens, just empty.
            try {
                decisionAspect = getHelper().getDecisionAspectDao().queryForId(itemId);
            } catch (SQLException e) {
                Timber.e("Error during querying of item with id %d", itemId);
                decisionAspect = new DecisionAspect();
            }
            // queryForId gives null when the row is gone; a blank aspect then, as on a query error.
            if (decisionAspect == null) {
                decisionAspect = new DecisionAspect();
            }
        } else {
            decisionAspect = new DecisionAspect();
        }
        setUIState(decisionAspect);
    }

    /**
     * Fetches the DBConnector helper once and caches it for the later DAO calls in this activity.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Renders the aspect. Only the button matching influence is selected, and none is if the value
     * matches no constant. The positive or negative button follows the positive flag. Only the
     * consequence field of that kind is shown and filled: a negative aspect shows the negative
     * field with its consequence and hides the positive one.
     */
    private void setUIState(DecisionAspect decisionAspect) {
        ButterKnife.apply(influenceButtons, UNSELECT);
        smallInfluenceButton.setSelected(decisionAspect.influence == DecisionAspect.SMALL);
        mediumInfluenceButton.setSelected(decisionAspect.influence == DecisionAspect.MEDIUM);
        largeInfluenceButton.setSelected(decisionAspect.influence == DecisionAspect.LARGE);

        positiveButton.setSelected(decisionAspect.positive);
        negativeButton.setSelected(!(decisionAspect.positive));

        descriptionEditText.setText(decisionAspect.description);

        if (decisionAspect.positive) {
            negativeGroup.setVisibility(View.GONE);
            positiveGroup.setVisibility(View.VISIBLE);

            positiveEditText.setText(decisionAspect.consequence);
        } else {
            positiveGroup.setVisibility(View.GONE);
            negativeGroup.setVisibility(View.VISIBLE);
            negativeEditText.setText(decisionAspect.consequence);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aspect_finish_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.attribute_positive_button, R.id.attribute_negative_button})
    public void onAspectTypeButtonClicked(Button button) {
        ButterKnife.apply(aspectTypeButtons, UNSELECT);
        // The flag is stored at once, so saveEntry later reads the consequence from the field of
        // the type chosen last.
        decisionAspect.positive = button.getId() == R.id.attribute_positive_button;
        if (button.getId() == R.id.attribute_positive_button) {
            negativeGroup.setVisibility(View.GONE);
            positiveGroup.setVisibility(View.VISIBLE);
        } else {
            negativeGroup.setVisibility(View.VISIBLE);
            positiveGroup.setVisibility(View.GONE);
        }
        // Selected after the group was cleared, so only the clicked button stays highlighted.
        button.setSelected(true);
    }

    @OnClick({R.id.attribute_small_button, R.id.attribute_medium_button, R.id.attribute_large_button})
    public void onInfluenceButtonClicked(Button button) {
        ButterKnife.apply(influenceButtons, UNSELECT);
        button.setSelected(true);

        switch (button.getId()) {
            case R.id.attribute_small_button:
                decisionAspect.influence = DecisionAspect.SMALL;
                break;
            case R.id.attribute_medium_button:
                decisionAspect.influence = DecisionAspect.MEDIUM;
                break;
            case R.id.attribute_large_button:
                decisionAspect.influence = DecisionAspect.LARGE;
                break;
            // Reached for an id outside the three influence buttons, and influence then stays
            // unchanged.
            default:
                Timber.e("buttonId for setting aspect influence can not be matched %s", button);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item other than done goes to the base class's handling.
        if (item.getItemId() != R.id.done_action) {
            return super.onOptionsItemSelected(item);
        }
        // An empty or whitespace-only description blocks saving and shows an error on the input
        // layout. A valid description first clears any earlier error.
        if (descriptionExists()) {
            descriptionInputLayout.setErrorEnabled(false);
            descriptionInputLayout.setError(null);
            saveEntry();
            // finish runs even when saveEntry only logged a database error, so a failed save still
            // closes the screen.
            finish();
        } else {
            descriptionInputLayout.setErrorEnabled(true);
            descriptionInputLayout.setError(getString(R.string.aspect_description_empty_error));
        }
        return true;

    }

    /**
     * Trims before checking, so "   " counts as no description.
     */
    private boolean descriptionExists() {
        return !TextUtils.isEmpty(descriptionEditText.getText().toString().trim());
    }

    /**
     * Both texts are trimmed, and only the consequence field that matches the positive flag is
     * read, so text typed into the hidden one is dropped. createOrUpdate lets one call insert a
     * new aspect or update a loaded one, keyed by its id. Failures are logged and not shown to the
     * user.
     */
    public void saveEntry() {
        decisionAspect.description = descriptionEditText.getText().toString().trim();
        if (decisionAspect.positive) {
            decisionAspect.consequence = positiveEditText.getText().toString().trim();
        } else {
            decisionAspect.consequence = negativeEditText.getText().toString().trim();
        }
        try {
            getHelper().getDecisionAspectDao().createOrUpdate(decisionAspect);
        } catch (SQLException e) {
            Timber.e(e, "Error during save/update of decision aspect");
        }
    }


}
