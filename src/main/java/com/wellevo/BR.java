/*
 * Holds one int constant per name, used wherever code needs a number for a named item; the values
 * are plain identities and run from 0 to 69 with no gaps or repeats. Names are numbered in sorted
 * character order, which is why the capitalised names come first.
 */
package com.wellevo;

public class BR {
	/**
	 * Capitalised names take 1 through 26 because uppercase letters sort before the underscore and
	 * before lowercase letters.
	 */
	public static final int AccountabilityPostVM = 1;
	public static final int AddJournalVM = 2;
	public static final int AlmostThereVM = 3;
	public static final int BlockUserVM = 4;
	public static final int CommunityForumVM = 5;
	public static final int CommunityMainVM = 6;
	public static final int CommunityPostVM = 7;
	public static final int CravingDetailsVM = 8;
	public static final int CreateGoalVM = 9;
	public static final int DashboardMainVM = 10;
	public static final int DateCurrencyVM = 11;
	public static final int DeviceSelectionVM = 12;
	public static final int FinishExerciseVM = 13;
	public static final int GoalDetailVM = 14;
	public static final int GuidedBreathingVM = 15;
	public static final int HealthVM = 16;
	public static final int LaunchVM = 17;
	public static final int MessageVM = 18;
	public static final int ModeQuestionsVM = 19;
	public static final int NewPostVM = 20;
	public static final int NewsArticleVM = 21;
	public static final int ProgressVM = 22;
	public static final int QuitJournalVM = 23;
	public static final int RecordedCravingsVM = 24;
	public static final int SavingGoalsVM = 25;
	public static final int WithdrawalTipsVM = 26;
	/**
	 * _all is the only zero; the underscore sorts after 'Z' and before 'a', so in name order it
	 * falls between the two runs even though its value is the lowest.
	 */
	public static final int _all = 0;
	/**
	 * Lowercase names continue straight on from 27.
	 */
	public static final int abdominalStepOneVM = 27;
	public static final int abdominalStepThreeVM = 28;
	public static final int abdominalStepTwoVM = 29;
	public static final int articleDetailVM = 30;
	public static final int badgeFragmentVM = 31;
	public static final int breathFStepOneVM = 32;
	public static final int breathFocusStepTwoVM = 33;
	public static final int changePwdVM = 34;
	public static final int checkInsVM = 35;
	public static final int childCommentDetailVM = 36;
	public static final int cravingsDateVM = 37;
	public static final int customNotiVM = 38;
	public static final int deepStepOneVM = 39;
	public static final int deepStepTwoVM = 40;
	public static final int difficultyVM = 41;
	public static final int drawerVM = 42;
	public static final int editProfileVM = 43;
	public static final int emotionalTriggerVM = 44;
	public static final int enterQuitDateVM = 45;
	public static final int equalsBreathStepOneVM = 46;
	public static final int forgetPwdVM = 47;
	public static final int fragmentDonateVM = 48;
	public static final int fragmentProVM = 49;
	public static final int fragmentTrophiesVM = 50;
	public static final int identifyCauseVM = 51;
	public static final int loginVM = 52;
	public static final int notesVM = 53;
	public static final int notificationVM = 54;
	public static final int paymentSuccessVM = 55;
	public static final int planToQuitVM = 56;
	/**
	 * preogressVM is its own key, 57, separate from ProgressVM at 22; the two names differ in case
	 * and spelling, so using one in place of the other picks a different number.
	 */
	public static final int preogressVM = 57;
	public static final int previousStreaksVM = 58;
	public static final int productDetailWebViewVM = 59;
	public static final int productDetailsVM = 60;
	public static final int recommendationsVM = 61;
	public static final int resetVM = 62;
	public static final int selectReasonVM = 63;
	public static final int sharedVM = 64;
	public static final int signupVM = 65;
	public static final int splashVM = 66;
	public static final int termsConditionsVM = 67;
	public static final int vapedVM = 68;
	/**
	 * Highest value, 69, giving 70 constants in all when _all is counted.
	 */
	public static final int yourReasonVM = 69;
}
