/*
 * Runs a multiple-choice quiz screen. Questions and styling come from a QuizLoader, and each
 * question is shown with up to four shuffled answers. A tap grades the answer by comparing text
 * and fades in a hit or fail message. The next tap fades the message out and advances, until a
 * results panel shows hits, fails and a percentage. Progress lives in the index, hits and fails
 * counters and in the visibility of the message layout, which decides whether a click grades or
 * dismisses. An optional per-question sound plays, pauses and resumes through one MediaPlayer,
 * which any button click or back press stops and releases.
 */
package com.alrevik.main;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selveza.ads.AdActivity;
import com.selveza.quiz.QuizLoader;
import com.selveza.config.model.Background;
import com.selveza.config.model.QuizProperties;
import com.selveza.config.model.QuestionAnswer;
import com.selveza.config.model.FontStyle;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity is its own click listener, so the four answer buttons and the continue button all
 * go through one onClick that either grades or dismisses.
 */
public class Modulo_pregyresp_uno_activity_0 extends AdActivity implements View.OnClickListener{

    // Variables for question mode
    private QuizLoader manager;
    /**
     * Questions in display order; index points into this list, and its size bounds both the quiz
     * length and the results percentage.
     */
    private ArrayList<QuestionAnswer> items;
    /**
     * Quiz-wide styling and message texts, read again on every question shown and every answer
     * graded.
     */
    private QuizProperties config;

    // Views
    private LinearLayout messageLayout, correctLayout, resultsLayout, generalLayout, imageSoundLayout
    , questionLayout, bannerLayout;
    private ImageView imageView, soundView;
    /**
     * Shared by every question's sound icon; the clip name travels in the icon's tag, set in
     * showQuestion.
     */
    private View.OnClickListener soundClickListener;
    private TextView questionText, correctText, verifyText, correctAnswerText, hitsText, failsText,
            percentText, correctAnswerResultText, resultTitleText;
    private ProgressBar resultsProgress;
    private Button answer1, answer2, answer3, answer4, continueButton;

    // Game variables
    private int index = 0, hits = 0, fails = 0;

    // Media player
    private MediaPlayer mediaPlayer;


    // Override start activity method
    // ------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modulo_pregyresp_uno_activity_0);

        // Create manager
        manager = new QuizLoader("modulos/ModuloPregyRespUno", Modulo_pregyresp_uno_activity_0.this);

        // Get items
        items = manager.getQuestions();

        // Get configuration
        config = manager.getProperties();

        // Initialize Layouts
        imageSoundLayout = (LinearLayout) findViewById(R.id.l_imagesound);
        questionLayout = (LinearLayout) findViewById(R.id.layout_pregunta);

        // Initialize image views
        imageView = (ImageView) findViewById(R.id.iv_imagen);
        soundView = (ImageView) findViewById(R.id.iv_sonido);

        // Initialize text views
        questionText = (TextView) findViewById(R.id.tv_pregunta);
        hitsText = (TextView) findViewById(R.id.tv_num_aciertos);
        failsText = (TextView) findViewById(R.id.tv_num_fallos);
        correctAnswerText = (TextView) findViewById(R.id.tv_respuesta_correcta);
        percentText = (TextView) findViewById(R.id.tv_porcen);
        correctAnswerResultText = (TextView) findViewById(R.id.tv_resp_correcta);
        resultTitleText = (TextView) findViewById(R.id.tv_titulo_resultado);

        // Initialize Progress bar
        resultsProgress = (ProgressBar) findViewById(R.id.pb_resultados);

        // Initialize buttons
        answer1 = (Button) findViewById(R.id.b_respuesta1);
        answer2 = (Button) findViewById(R.id.b_respuesta2);
        answer3 = (Button) findViewById(R.id.b_respuesta3);
        answer4 = (Button) findViewById(R.id.b_respuesta4);
        continueButton = (Button) findViewById(R.id.btn_continuar);

        // Message layout
        messageLayout = (LinearLayout) findViewById(R.id.msg);

        // Results layout
        resultsLayout = (LinearLayout) findViewById(R.id.msg_resultados);

        // General Layout
        generalLayout = (LinearLayout) findViewById(R.id.ly_general);

        // Correct text layout
        correctLayout = (LinearLayout) findViewById(R.id.tv_mostrar_correcto);

        // Mini text views
        correctText = (TextView) findViewById(R.id.tvcorrecto);
        // correctText carries the message body and verifyText its title line, both refilled on
        // every graded answer.
        verifyText = (TextView) findViewById(R.id.tvverificar);

        // Set on click listeners
        answer1.setOnClickListener(this);
        answer2.setOnClickListener(this);
        answer3.setOnClickListener(this);
        answer4.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Set lister for sound play
        soundClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If not playing yet
                if (mediaPlayer == null) {
                    // No player exists, either on the first tap or after a finished clip released
                    // it, so a new one is built for the clip named in the tapped view's tag.
                    mediaPlayer = new MediaPlayer();
                    String sound = (String) v.getTag();
                    // On completion the player is released and the field reset to null, so the
                    // next tap takes the create branch again and replays from the start, with the
                    // icon back to play.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            // Drawable ids are looked up by name at runtime; getIdentifier returns
                            // 0 when no drawable has that name.
                            int playButton = getResources().getIdentifier(
                                    "play41",
                                    "drawable", getPackageName());
                            soundView.setImageResource(playButton);
                        }
                    });
                    // Set source
                    try {
                        // The clip is read from the assets sounds folder through a file descriptor
                        // with start offset and length, since an asset can sit inside the package
                        // file; the descriptor is closed once the source is set, and prepare runs
                        // synchronously before start.
                        AssetFileDescriptor afd = getAssets().openFd("sounds/"+sound);
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                    catch (IllegalArgumentException e) {e.printStackTrace();}
                    catch (IllegalStateException e) {e.printStackTrace();}
                    catch (IOException e) {e.printStackTrace();}
                    // The icon switches to the stop image while the clip plays.
                    int stopButton = getResources().getIdentifier(
                            "stop3",
                            "drawable", getPackageName());
                    soundView.setImageResource(stopButton);
                }
                else if ((!mediaPlayer.isLooping()) && (!mediaPlayer.isPlaying())) {
                    // A paused player resumes from where it stopped, and the icon goes back to
                    // stop.
                    mediaPlayer.start();
                    int pauseButton = getResources().getIdentifier(
                            "stop3",
                            "drawable", getPackageName());
                    soundView.setImageResource(pauseButton);
                }
                else {
                    // A playing clip is paused, keeping the player and its position, so the next
                    // tap resumes it through the branch above.
                    mediaPlayer.pause();
                    int playButton = getResources().getIdentifier(
                            "play41",
                            "drawable", getPackageName());
                    soundView.setImageResource(playButton);
                }
            }
        };

        // Consume clicks on the message layout
        messageLayout.setOnClickListener(new View.OnClickListener() {
            // The empty listener makes the message layout clickable, so taps on it are consumed
            // there instead of reaching the answer buttons beneath it.
            @Override
            public void onClick(View v) {
            }
        });

        // Show first question
        if (index < items.size())
            showQuestion(index);

        // Set up ads
        setupAds();

        // On extra set up of the activity
        onExtraSetup();

        // Determine publicity view
        bannerLayout = (LinearLayout) findViewById(R.id.hueco_banner);
        // setupAds ran earlier in this method, so the ad identifiers are already handed to
        // AdActivity before the banner is placed in this layout and before startAds.
        showBanner(bannerLayout);

        // On after set up of the activity
        onAfterSetup();


        // After listeners
        onAfterListeners();

        // The hooks onExtraSetup, onAfterSetup and onAfterListeners ran before this; they are
        // empty here so a subclass can add work at each stage.
        startAds();
    }

    // On click listener for buttons and other views
    @Override
    public void onClick(final View sender) {
        // Stop media from playing
        if (mediaPlayer != null) {
            // Any click stops and releases a playing or paused clip, so audio never carries over
            // into the message or the next question; the sound listener will build a fresh player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }


        // If the message has not been shown yet
        if (messageLayout.getVisibility() == View.GONE) {

            // Show interstitial ad
            if ((index+1) % manager.getAdvertising() == 0)
                showInterstitial(Modulo_pregyresp_uno_activity_0.this);

            // If it was a hit
            if (((Button)sender).getText().toString().equals(items.get(index).getCorrectAnswer())) {
                // Increment hits and change message to a hit
                hits++;
                // An interstitial is requested when (index+1) is a multiple of the advertising
                // interval, e.g. interval 3 fires on the third and sixth questions. This branch
                // runs when the tapped button's text equals the correct answer as a plain string;
                // toString drops underline spans, so underlined answers still match.
                verifyText.setText(config.getHitMessage().getTitle());
                correctText.setText("");
                verifyText.setTextColor(Color.GREEN);

                // Hide correct answer msg layout
                correctLayout.setVisibility(View.GONE);

                // Show normal message
                correctText.setText(config.getHitMessage().getText());

                // Text is set before setButtonFont because that helper underlines whatever text
                // the button holds at that moment; the other order would underline the previous
                // message's text.
                continueButton.setText(config.getHitMessage().getButtonText());
                setButtonFont(continueButton, config.getHitMessage().getButtonStyle());
                // Factor 2.5 matters only for a rounded image background, where roundedDrawable
                // uses it to shape the corner radii.
                setViewBackground(continueButton, config.getHitMessage().getButtonBackground(), 2.5f);

                // Set style of text
                FontStyle style = config.getHitMessage().getFont();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the message font color must be a valid color value.
                correctText.setTextColor(Color.parseColor(style.getColor()));
                correctText.setTextSize(style.getSize());

                // Set typeface
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"+style.getFont());
                correctText.setTypeface(tf);
                // Each matching flag overwrites the previous typeface call, so the last one that
                // applies wins: bold plus italic passes through BOLD and ITALIC and ends on
                // BOLD_ITALIC.
                if (style.isBold()) {
                    correctText.setTypeface(tf, android.graphics.Typeface.BOLD);
                }
                if (style.isItalic()) {
                    correctText.setTypeface(tf, android.graphics.Typeface.ITALIC);
                }
                if ((style.isItalic() && (style.isBold()))) {
                    correctText.setTypeface(tf, android.graphics.Typeface.BOLD_ITALIC);
                }
                if (style.isUnderlined()) {
                    // Underlining wraps the whole message in one span from 0 to its length;
                    // otherwise the plain text is set again.
                    SpannableString content = new SpannableString(config.getHitMessage().getText());
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    correctText.setText(content);
                } else {
                    correctText.setText(config.getHitMessage().getText());
                }
            }
            else {
                // Determine continue button parameters
                continueButton.setText(config.getFailMessage().getButtonText());
                // Same order as the hit branch: text first, then the font helper that may
                // underline it.
                setButtonFont(continueButton, config.getFailMessage().getButtonStyle());
                setViewBackground(continueButton, config.getFailMessage().getButtonBackground(), 2.5f);


                // Increment fails number
                fails++;

                // Set appropiate message
                verifyText.setText(config.getFailMessage().getTitle());
                verifyText.setTextColor(Color.RED);

                // Extract correct answer if indicated
                if (config.getFailMessage().isShowCorrect()) {
                    // With showCorrect on, the correct answer and its caption fill the extra
                    // layout; otherwise it is hidden so no answer is left showing from an earlier
                    // question.
                    correctAnswerText.setText(items.get(index).getCorrectAnswer());
                    correctAnswerResultText.setText(config.getFailMessage().getDisplayTitle());
                    correctLayout.setVisibility(View.VISIBLE);
                }
                else
                    correctLayout.setVisibility(View.GONE);

                // Set style of text
                FontStyle style = config.getFailMessage().getFont();
                correctText.setTextColor(Color.parseColor(style.getColor()));
                correctText.setTextSize(style.getSize());

                // Set typeface
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"+style.getFont());
                // Same typeface rule as the hit branch: the last applicable style call wins.
                correctText.setTypeface(tf);
                if (style.isBold()) {
                    correctText.setTypeface(tf, android.graphics.Typeface.BOLD);
                }
                if (style.isItalic()) {
                    correctText.setTypeface(tf, android.graphics.Typeface.ITALIC);
                }
                if ((style.isItalic() && (style.isBold()))) {
                    correctText.setTypeface(tf, android.graphics.Typeface.BOLD_ITALIC);
                }
                if (style.isUnderlined()) {
                    SpannableString content = new SpannableString(config.getFailMessage().getText());
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    correctText.setText(content);
                } else {
                    correctText.setText(config.getFailMessage().getText());
                }
            }

            // Show message
            messageLayout.setVisibility(View.VISIBLE);
            // Fades the message in over 250 ms; its visibility is already VISIBLE, which sends the
            // next click to the dismiss branch below.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(250);
            messageLayout.startAnimation(alphaAnimation);
        }
        else {
            // Dismiss branch: a 250 ms fade-out, during which the layout stays VISIBLE until the
            // animation ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(250);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Removing the tapped view's listener during the fade keeps a second tap from
                    // running this branch again while the layout still counts as visible, which
                    // would advance index twice.
                    sender.setOnClickListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hide message and restore the click listener
                    messageLayout.setVisibility(View.GONE);
                    // Visibility flips to GONE only after the fade, and the listener is restored
                    // so the next tap grades again.
                    sender.setOnClickListener(Modulo_pregyresp_uno_activity_0.this);
                }
            });
            messageLayout.startAnimation(alphaAnimation);

            // Show next question or report results
            if ((index+1) < items.size()) {
                // The next question is drawn at once, under the fading message; once index is at
                // size minus one, results are shown instead.
                index++;
                showQuestion(index);
            }
            else {
                showResults();
            }
        }
    }

    // Auxiliary functions
    private void showResults() {
        // The visibility check makes the results fill only once, even if the dismiss branch
        // reaches here again.
        if (resultsLayout.getVisibility() == View.GONE) {
            resultTitleText.setText(config.getResultTitle());
            hitsText.setText(""+hits);
            failsText.setText(""+fails);
            // The bar's maximum is the question count, so 7 hits out of 9 fills seven ninths.
            resultsProgress.setMax(items.size());
            resultsProgress.setProgress(hits);
            // Integer division truncates: 7 hits out of 9 gives 700 / 9 = 77, shown as 77%.
            percentText.setText((hits * 100)/items.size() + "%");
            resultsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every view for the question at index: page background, question text, optional image
     * and sound, question and answer backgrounds, fonts and the four answer buttons.
     */
    private void showQuestion(int index) {
        // AuxIliary array for answer buttons
        ArrayList<String> auxButtons = items.get(index).getShuffledAnswers();

        // All four buttons are made visible first because an earlier question may have hidden some
        // for empty answers.
        answer1.setVisibility(View.VISIBLE);
        answer2.setVisibility(View.VISIBLE);
        answer3.setVisibility(View.VISIBLE);
        answer4.setVisibility(View.VISIBLE);

        // Background
        if (config.getBackground().getType() != Background.Type.Image) {
            // Any type other than Image, Transparente included, is parsed as a color here, so the
            // value must be a valid color string.
            int backgroundColor = Color.parseColor(config.getBackground().getValue());
            generalLayout.setBackgroundColor(backgroundColor);
        }
        else {
            // An Image background names a drawable resource, looked up by name at runtime.
            int backgroundImgId = getResources().getIdentifier(config.getBackground().getValue(), "drawable", getPackageName());
            generalLayout.setBackgroundResource(backgroundImgId);
        }

        // Question text shows only when longer than one character; null, empty, a single space or
        // any one-character string hide it, so a question of just "?" is hidden.
        if ((items.get(index).getQuestion() != null) && (!items.get(index).getQuestion().equals("")) && (!items.get(index).getQuestion().equals(" ")) && (items.get(index).getQuestion().length() > 1)) {
            questionText.setVisibility(View.VISIBLE);
        }
        else {
            questionText.setVisibility(View.GONE);
        }

        // Hide optional views if not present
        imageSoundLayout.setVisibility(View.GONE);

        // If image or sound not null nor empty
        if (((items.get(index).getImage() != null) && !items.get(index).getImage().isEmpty()) || ((items.get(index).getSound() != null) && !items.get(index).getSound().isEmpty())) {
            // The image-and-sound row appears when either name is non-empty; the image and sound
            // views inside are then shown or hidden separately.
            imageSoundLayout.setVisibility(View.VISIBLE);
        }

        // Image
        imageView.setVisibility(View.GONE);
        if ((items.get(index).getImage() != null) && (!items.get(index).getImage().isEmpty())) {
            int imageId = getResources().getIdentifier(items.get(index).getImage(), "drawable", getPackageName());
            imageView.setImageResource(imageId);
            imageView.setVisibility(View.VISIBLE);
        }

        // Sound
        soundView.setVisibility(View.GONE);
        if ((items.get(index).getSound() != null) && (!items.get(index).getSound().isEmpty())) {
            int playButton = getResources().getIdentifier(
                    "play41",
                    "drawable", getPackageName());
            soundView.setImageResource(playButton);
            soundView.setVisibility(View.VISIBLE);
            // The clip name is stored as the view's tag, which the shared sound listener reads on
            // each tap.
            soundView.setTag(items.get(index).getSound());
            soundView.setOnClickListener(soundClickListener);
        }

        // Determine question background
        Background questionBackground = config.getQuestionBackground();

        if (questionBackground.isRounded()) {
            // Determine kind of background
            if (questionBackground.getType() == Background.Type.Transparente) {
                questionText.setBackgroundColor(Color.TRANSPARENT);
                questionLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                if (questionBackground.getType() != Background.Type.Image) {
                    // A rounded color background becomes a GradientDrawable with a 90-pixel corner
                    // radius on the layout, and the text view goes transparent so the shape shows
                    // through.
                    int backgroundColor = Color.parseColor(questionBackground.getValue());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(backgroundColor);
                    shape.setCornerRadius(90f);
                    questionText.setBackgroundColor(Color.TRANSPARENT);
                    questionLayout.setBackgroundDrawable(shape);
                }
                else {
                    questionText.setBackgroundColor(Color.TRANSPARENT);
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(questionBackground.getValue(), "drawable", getPackageName()));
                    // A rounded image is masked by roundedDrawable with radius 25 and factor 1.5,
                    // giving corner radii of about 16.7 horizontally and 37.5 vertically.
                    questionLayout.setBackgroundDrawable(roundedDrawable(bmp, 25, 1.5f));
                }
            }
        }
        else {
            if (questionBackground.getType() == Background.Type.Transparente) {
                questionText.setBackgroundColor(Color.TRANSPARENT);
                questionLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                if (questionBackground.getType() != Background.Type.Image) {
                    int backgroundColor = Color.parseColor(config.getQuestionBackground().getValue());
                    // A square color background is applied to both the text and its layout.
                    questionText.setBackgroundColor(backgroundColor);
                    questionLayout.setBackgroundColor(backgroundColor);
                }
                else {
                    int backgroundImgId = getResources().getIdentifier(config.getQuestionBackground().getValue(), "drawable", getPackageName());
                    questionText.setBackgroundColor(Color.TRANSPARENT);
                    questionLayout.setBackgroundResource(backgroundImgId);
                }
            }
        }

        FontStyle questionStyle = config.getQuestionFont();

        // Set style of text
        questionText.setTextColor(Color.parseColor(questionStyle.getColor()));
        // Single-argument setTextSize takes the size in scaled pixels.
        questionText.setTextSize(questionStyle.getSize());

        // Set typeface
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"+questionStyle.getFont());
        questionText.setTypeface(tf);
        if (questionStyle.isBold()) {
            questionText.setTypeface(tf, android.graphics.Typeface.BOLD);
        }
        if (questionStyle.isItalic()) {
            questionText.setTypeface(tf, android.graphics.Typeface.ITALIC);
        }
        if ((questionStyle.isItalic() && (questionStyle.isBold()))) {
            questionText.setTypeface(tf, android.graphics.Typeface.BOLD_ITALIC);
        }
        if (questionStyle.isUnderlined()) {
            // The underline spans the whole question text.
            SpannableString content = new SpannableString(items.get(index).getQuestion());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            questionText.setText(content);
        } else {
            questionText.setText(items.get(index).getQuestion());
        }

        // Determine answers background
        Background answerBackground = config.getAnswerBackground();
        if (answerBackground.isRounded()) {
            if (answerBackground.getType() == Background.Type.Transparente) {
                answer1.setBackgroundColor(Color.TRANSPARENT);
                answer2.setBackgroundColor(Color.TRANSPARENT);
                answer3.setBackgroundColor(Color.TRANSPARENT);
                answer4.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                if (answerBackground.getType() != Background.Type.Image) {
                    int answerBackgroundColor = Color.parseColor(answerBackground.getValue());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(answerBackgroundColor);
                    shape.setCornerRadius(90f);
                    // One GradientDrawable instance is given to all four buttons.
                    answer1.setBackgroundDrawable(shape);
                    answer2.setBackgroundDrawable(shape);
                    answer3.setBackgroundDrawable(shape);
                    answer4.setBackgroundDrawable(shape);
                }
                else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(answerBackground.getValue(), "drawable", getPackageName()));

                    // Set figure
                    Drawable answerBackgroundDrawable = roundedDrawable(bmp, 15, 2.5f);

                    answer1.setBackgroundDrawable(answerBackgroundDrawable);
                    answer2.setBackgroundDrawable(answerBackgroundDrawable);
                    answer3.setBackgroundDrawable(answerBackgroundDrawable);
                    answer4.setBackgroundDrawable(answerBackgroundDrawable);
                }
            }
        }
        else {
            if (answerBackground.getType() == Background.Type.Transparente) {
                answer1.setBackgroundColor(Color.TRANSPARENT);
                answer2.setBackgroundColor(Color.TRANSPARENT);
                answer3.setBackgroundColor(Color.TRANSPARENT);
                answer4.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                if (answerBackground.getType() != Background.Type.Image) {
                    int answerBackgroundColor = Color.parseColor(config.getAnswerBackground().getValue());
                    answer1.setBackgroundColor(answerBackgroundColor);
                    answer2.setBackgroundColor(answerBackgroundColor);
                    answer3.setBackgroundColor(answerBackgroundColor);
                    answer4.setBackgroundColor(answerBackgroundColor);
                }
                else {
                    int answerBackgroundImgId = getResources().getIdentifier(config.getAnswerBackground().getValue(), "drawable", getPackageName());
                    answer1.setBackgroundResource(answerBackgroundImgId);
                    answer2.setBackgroundResource(answerBackgroundImgId);
                    answer3.setBackgroundResource(answerBackgroundImgId);
                    answer4.setBackgroundResource(answerBackgroundImgId);
                }
            }
        }

        // Set style of text for answers
        FontStyle answerStyle = config.getAnswerFont();

        // All four buttons share the answer font's color and size.
        answer1.setTextColor(Color.parseColor(answerStyle.getColor()));
        answer1.setTextSize(answerStyle.getSize());

        answer2.setTextColor(Color.parseColor(answerStyle.getColor()));
        answer2.setTextSize(answerStyle.getSize());

        answer3.setTextColor(Color.parseColor(answerStyle.getColor()));
        answer3.setTextSize(answerStyle.getSize());

        answer4.setTextColor(Color.parseColor(answerStyle.getColor()));
        answer4.setTextSize(answerStyle.getSize());

        // Set typeface
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/"+answerStyle.getFont());
        answer1.setTypeface(tf2);
        if (answerStyle.isBold()) {
            answer1.setTypeface(tf2, android.graphics.Typeface.BOLD);
        }
        if (answerStyle.isItalic()) {
            answer1.setTypeface(tf2, android.graphics.Typeface.ITALIC);
        }
        if ((answerStyle.isItalic() && (answerStyle.isBold()))) {
            answer1.setTypeface(tf2, android.graphics.Typeface.BOLD_ITALIC);
        }
        if (answerStyle.isUnderlined()) {
            // auxButtons must hold at least four entries, one per button, or get throws
            // IndexOutOfBoundsException.
            SpannableString content = new SpannableString(auxButtons.get(0));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            answer1.setText(content);
        } else {
            answer1.setText(auxButtons.get(0));
        }
        // An empty answer string hides its button, so a question with fewer than four answers
        // shows fewer buttons.
        if (auxButtons.get(0).equals(""))
            answer1.setVisibility(View.GONE);

        answer2.setTypeface(tf2);
        if (answerStyle.isBold()) {
            answer2.setTypeface(tf2, android.graphics.Typeface.BOLD);
        }
        if (answerStyle.isItalic()) {
            answer2.setTypeface(tf2, android.graphics.Typeface.ITALIC);
        }
        if ((answerStyle.isItalic() && (answerStyle.isBold()))) {
            answer2.setTypeface(tf2, android.graphics.Typeface.BOLD_ITALIC);
        }
        if (answerStyle.isUnderlined()) {
            SpannableString content = new SpannableString(auxButtons.get(1));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            answer2.setText(content);
        } else {
            answer2.setText(auxButtons.get(1));
        }
        if (auxButtons.get(1).equals(""))
            answer2.setVisibility(View.GONE);

        answer3.setTypeface(tf2);
        if (answerStyle.isBold()) {
            answer3.setTypeface(tf2, android.graphics.Typeface.BOLD);
        }
        if (answerStyle.isItalic()) {
            answer3.setTypeface(tf2, android.graphics.Typeface.ITALIC);
        }
        if ((answerStyle.isItalic() && (answerStyle.isBold()))) {
            answer3.setTypeface(tf2, android.graphics.Typeface.BOLD_ITALIC);
        }
        if (answerStyle.isUnderlined()) {
            SpannableString content = new SpannableString(auxButtons.get(2));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            answer3.setText(content);
        } else {
            answer3.setText(auxButtons.get(2));
        }
        if (auxButtons.get(2).equals(""))
            answer3.setVisibility(View.GONE);

        answer4.setTypeface(tf2);
        if (answerStyle.isBold()) {
            answer4.setTypeface(tf2, android.graphics.Typeface.BOLD);
        }
        if (answerStyle.isItalic()) {
            answer4.setTypeface(tf2, android.graphics.Typeface.ITALIC);
        }
        if ((answerStyle.isItalic() && (answerStyle.isBold()))) {
            answer4.setTypeface(tf2, android.graphics.Typeface.BOLD_ITALIC);
        }
        if (answerStyle.isUnderlined()) {
            SpannableString content = new SpannableString(auxButtons.get(3));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            answer4.setText(content);
        } else {
            answer4.setText(auxButtons.get(3));
        }
        if (auxButtons.get(3).equals(""))
            answer4.setVisibility(View.GONE);


    }

    /**
     * Masks a bitmap into a rounded rectangle whose horizontal corner radius is radius divided by
     * factor and vertical radius is radius times factor; radius 90 with factor 2.5 gives 36 and
     * 225.
     */
    public Drawable roundedDrawable(Bitmap bitmap, float radius, float factor) {
        // The output has the bitmap's size and ARGB_8888 format, so pixels outside the rounded
        // shape can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff151515;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAlpha(50);
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // The rounded rectangle is the mask; only where it is drawn matters, since SRC_IN keeps
        // source pixels only where the destination has coverage.
        canvas.drawRoundRect(rectF, radius/factor, radius * factor, paint);

        // Keep only the bitmap pixels inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return new BitmapDrawable(output);
    }

    /**
     * Applies a font style to a button: typeface from the assets fonts folder with the last
     * applicable bold or italic call winning, underline over the current text, then color; the
     * text must already be set.
     */
    private void setButtonFont(Button button, FontStyle style) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"+style.getFont());
        button.setTypeface(tf);
        if (style.isBold()) {
            button.setTypeface(tf, android.graphics.Typeface.BOLD);
        }
        if (style.isItalic()) {
            button.setTypeface(tf, android.graphics.Typeface.ITALIC);
        }
        if ((style.isItalic() && (style.isBold()))) {
            button.setTypeface(tf, android.graphics.Typeface.BOLD_ITALIC);
        }

        if (style.isUnderlined()){
            // The underline goes over the text the button holds now, which is why callers set the
            // text first.
            SpannableString content = new SpannableString(button.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            button.setText(content);
        }

        button.setTextColor(Color.parseColor(style.getColor()));
    }

    /**
     * Transparente clears the background, Image uses a drawable by name (masked by roundedDrawable
     * with radius 90 when rounded), and any other type parses its value as a color, drawn as a
     * 90-pixel rounded GradientDrawable when rounded.
     */
    private void setViewBackground(View view, Background background, float factor) {
        if (background.isRounded()) {
            if (background.getType() == Background.Type.Transparente)
                view.setBackgroundColor(Color.TRANSPARENT);
            else if (background.getType() == Background.Type.Image) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(background.getValue(), "drawable", getPackageName()));
                view.setBackgroundDrawable(roundedDrawable(bmp, 90, factor));
            } else {
                int backgroundColor = Color.parseColor(background.getValue());
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(backgroundColor);
                shape.setCornerRadius(90f);
                view.setBackgroundDrawable(shape);
            }
        }
        else {
            if (background.getType() == Background.Type.Transparente)
                view.setBackgroundColor(Color.TRANSPARENT);
            else if (background.getType() == Background.Type.Image)
                view.setBackgroundResource(getResources().getIdentifier(background.getValue(), "drawable", getPackageName()));
            else
                view.setBackgroundColor(Color.parseColor(background.getValue()));
        }
    }

    /**
     * Empty hook, called in onCreate after setupAds and before the banner is placed.
     */
    public void onExtraSetup() {

    }

    /**
     * Empty hook, called after showBanner.
     */
    public void onAfterSetup() {}

    // Ads configuration
    public void setupAds() {
        // Passes banner, interstitial and other ad network identifiers from string resources to
        // AdActivity; called in onCreate before the banner is shown.
        setAdIds(getResources().getString(R.string.id_banner1), getResources().getString(R.string.id_inters1),
                getResources().getString(R.string.tapjoy_id1), getResources().getString(R.string.tapjoy_secretkey1),
                getResources().getString(R.string.startapp_developerid1), getResources().getString(R.string.startapp_appid1));

        setExtraAdIds(getResources().getString(R.string.airpush_appid1),
                getResources().getString(R.string.airpush_key1),
                getResources().getString(R.string.tappx_key1), getResources().getString(R.string.mobilecore_hash1));
    }

    /**
     * Empty hook, called last before startAds.
     */
    public void onAfterListeners() {}

    @Override
    public void onBackPressed() {
        // Releases the player before finishing so a clip does not keep playing after the screen
        // closes; finish is called directly.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }
}
