/*
 * Supplies the title, message, icon, colour, key and button list for one alarm verification
 * outcome. Every value is read from the presenter's content entry for that outcome. The outcome is
 * fixed at construction, so each getter looks up the same entry on every call.
 */
package alarm.verification;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelContent;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view.FeatureScreenWithButtonsView;

import java.util.ArrayList;

public class AlarmCancelOptions extends CynoRelOptions {
	
	/**
	 * Chosen once at construction; it selects the content entry the getters read and the option
	 * that buildOptions adds.
	 */
	private final AlarmVerifyOutcome type;

	public AlarmCancelOptions(CynoRelContent presenter, FeatureScreenWithButtonsView buttonsView, AlarmVerifyOutcome type,
			OptionListener listener) {
		super(presenter, buttonsView, listener);
		this.type = type;
	}

	@Override
	public ArrayList<Option> buildOptions() {
		ArrayList<Option> options = new ArrayList<CynoRelOptions.Option>();
		// Paired outcomes share one button: confirm and false alarm both use the CONFIRM_ALARM
		// content, and both failure cases use the FAILURE_SIGNAL_NOT_SENT content. Any other
		// outcome returns an empty list, and a null type throws NullPointerException at the
		// switch.
		switch(type) {
			case CONFIRM_ALARM:
			case FALSE_ALARM:		
				// The content's iconDim is passed as the option's value.
				options.add(new Option(presenter.getContent(AlarmVerifyOutcome.CONFIRM_ALARM).buttonText, presenter.getContent(AlarmVerifyOutcome.CONFIRM_ALARM).iconDim));
				break;
			case FAILURE_SIGNAL_NOT_SENT:
			case FAILURE_SIGNAL_ALREADY_SENT:
				options.add(new Option(presenter.getContent(AlarmVerifyOutcome.FAILURE_SIGNAL_NOT_SENT).buttonText, presenter.getContent(AlarmVerifyOutcome.FAILURE_SIGNAL_NOT_SENT).iconDim));
				break;
			default:
				break;		
		}
		return options;
	}

	@Override
	public CharSequence getTitle() {
		return presenter.getContent(type).title;
	}

	@Override
	public CharSequence getMessage() {
		return presenter.getContent(type).message;
	}

	@Override
	public int getIconRes() {
		return presenter.getContent(type).iconResId;
	}

	@Override
	public int getColorRes() {
		return presenter.getContent(type).textColor;
	}

	@Override
	public String getKey() {
		// The key returned is the content's subtitle, not a separate identifier.
		return presenter.getContent(type).subtitle;
	}

}
