/*
 * A modal dialog built once for one popup type: a full-screen tiled overlay and a content table
 * with a title, a message area that callers fill, and two buttons whose colours depend on the
 * type. Callers such as SettingsPanel fill getMessageArea, call setDialogSize and then
 * setCancelText, setConfirmText and the listener setters, and finally call show. hide plays the
 * closing animation and turns everything off at its end. dialogWidth, dialogHeight and the two
 * button widths are shared by setDialogSize, setCancelText and the show and hide animations, which
 * offset the content by half the current size. setCancelText switches between a two-button and a
 * one-button layout.
 */
package nl.evtevel.biathlon2020.hud;

import c.a.a.v.n;
import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;

import com.badlogic.gdx.graphics.g2d.m;

import nl.evtevel.biathlon2020.assets.GameAssets;

/**
 * Reusable popup dialog for other screens.
 */
public class PopupDialog extends c.a.a.z.a.e {

    /**
     * Width and height change only through setDialogSize, which also recomputes both button widths.
     */
    private float dialogWidth = 560f;
    private float dialogHeight = 800f;
    /**
     * The constructor ends with setDialogSize, which overwrites both button widths from the dialog
     * width, so 250 and 300 size the cells only until that call.
     */
    private float leftButtonWidth = 250f;
    private float rightButtonWidth = 300f;
    private final GameAssets assets;
    private final float screenWidth, screenHeight;
    private final com.badlogic.gdx.graphics.g2d.b_2 blackFont30;
    /**
     * Tiled across the whole screen: the texture wraps with Repeat in both directions, and the
     * region is set to screenWidth by screenHeight cast to int.
     */
    private final c.a.a.z.a.k.e overlay;
    private final q content;
    private final c.a.a.z.a.k.h titleLabel;
    private final r.a_2 singleButtonStyle;
    private final r leftButton;
    private final r.a_2 rightButtonStyle;
    private final r rightButton;
    private final q messageArea;
    /**
     * Both cells are kept so that setDialogSize and setCancelText can change the button widths
     * after layout.
     */
    private final c.a.a.z.a.k.c_2<r> leftButtonCell;
    private final c.a.a.z.a.k.c_2<r> rightButtonCell;

    /**
     * The listeners currently attached to the buttons, removed again when replaced.
     */
    private c.a.a.z.a.l.d leftClickListener = null;
    private c.a.a.z.a.l.d rightClickListener = null;

    public PopupDialog(GameAssets assets, float screenWidth, float screenHeight, String popupType) {
        this.assets = assets;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        t0(false);

        com.badlogic.gdx.graphics.g2d.b_2 blackFont26 = assets.getFont("font-black-26");
        blackFont30 = assets.getFont("font-black-30");

        n texture = assets.getTexture("overlay");
        texture.U(n.c_2.Repeat, n.c_2.Repeat);
        m overlayRegion = new m(texture);
        overlayRegion.l(0, 0, (int) screenWidth, (int) screenHeight);
        overlay = new c.a.a.z.a.k.e(overlayRegion);
        B0(overlay);

        content = new q();
        content.U0(true);
        // popupType picks the nine-patch "popup-" + popupType, so every type passed in needs such
        // a region in "mainGui". The same string then picks the button colours below.
        content.B1(new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", "popup-" + popupType)));
        content.x1(4f, 4f, 4f, 4f);

        c.a.a.z.a.k.h.a_2 labelStyle = new c.a.a.z.a.k.h.a_2(blackFont26, c.a.a.v.b_2.a);
        titleLabel = new c.a.a.z.a.k.h("TITLE", labelStyle);

        c.a.a.v.b_2 leftButtonUpColor;
        c.a.a.v.b_2 leftButtonDownColor;
        c.a.a.v.b_2 rightButtonUpColor;
        c.a.a.v.b_2 rightButtonDownColor;
        // "green" gives both buttons the same pair of colours, while "orange" and the default give
        // left and right different pairs. Any other string gets the default colours, but a null
        // popupType throws a NullPointerException here.
        switch (popupType) {
            case "green" -> {
                leftButtonUpColor = new c.a.a.v.b_2(0x278d4fff);
                leftButtonDownColor = new c.a.a.v.b_2(0x31b264ff);
                rightButtonUpColor = new c.a.a.v.b_2(0x278d4fff);
                rightButtonDownColor = new c.a.a.v.b_2(0x31b264ff);
            }
            case "orange" -> {
                leftButtonUpColor = new c.a.a.v.b_2(0xbe6600ff);
                leftButtonDownColor = new c.a.a.v.b_2(0x995200ff);
                rightButtonUpColor = new c.a.a.v.b_2(0xfb9015ff);
                rightButtonDownColor = new c.a.a.v.b_2(0xbe6600ff);
            }
            default -> {
                leftButtonUpColor = new c.a.a.v.b_2(0x1a669aff);
                leftButtonDownColor = new c.a.a.v.b_2(0x207fc0ff);
                rightButtonUpColor = new c.a.a.v.b_2(0x2c9ae9ff);
                rightButtonDownColor = new c.a.a.v.b_2(0x5bb1efff);
            }
        }
        // Built from the right button's colours, because the right button is the one left showing
        // in the one-button layout of setCancelText.
        singleButtonStyle = createButtonStyle("button-single", rightButtonUpColor, rightButtonDownColor);
        r.a_2 leftButtonStyle = createButtonStyle("button-left", leftButtonUpColor, leftButtonDownColor);
        leftButton = new r("BUTTON", leftButtonStyle);
        leftButton.P1().z(16f);
        rightButtonStyle = createButtonStyle("button-right", rightButtonUpColor, rightButtonDownColor);
        rightButton = new r("BUTTON", rightButtonStyle);
        rightButton.P1().z(16f);
        messageArea = new q();

        // The title and the message area each get e(2), matching the two button cells that make up
        // the last row.
        content.a1(titleLabel).z(8f).h().e(2);
        content.A1();
        content.a1(messageArea).H().n().s(40f).e(2);
        content.A1();
        leftButtonCell = content.a1(leftButton).I(leftButtonWidth);
        rightButtonCell = content.a1(rightButton).I(rightButtonWidth);
        B0(content);

        // Must come after both button cells exist, because setDialogSize writes their widths.
        setDialogSize(dialogWidth, dialogHeight);
    }

    /**
     * Loads the nine-patch twice so that each drawable can carry its own tint; up goes to field a,
     * down to field b, and every style shares the 30-point black font.
     */
    private r.a_2 createButtonStyle(String region, c.a.a.v.b_2 upColor, c.a.a.v.b_2 downColor) {
        r.a_2 style = new r.a_2();
        // Up state
        c.a.a.z.a.l.i iconUp = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", region));
        iconUp.q().r(upColor);
        iconUp.e(0f);
        iconUp.j(0f);
        style.a = iconUp;
        // Down state
        c.a.a.z.a.l.i iconDown = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", region));
        iconDown.q().r(downColor);
        iconDown.e(0f);
        iconDown.j(0f);
        style.b = iconDown;
        style.p = blackFont30;
        return style;
    }

    public q getMessageArea() {
        return messageArea;
    }

    @SuppressWarnings("Convert2Lambda")
    public void show() {
        overlay.k(c.a.a.z.a.j.a_2.b(0f));
        content.k(c.a.a.z.a.j.a_2.t(0f, 0f));
        overlay.t0(true);
        t0(true);
        overlay.k(c.a.a.z.a.j.a_2.c(0.8f, 0.2f));
        final float startX = content.K();
        final float startY = content.M();
        content.k(c.a.a.z.a.j.a_2.w(
                c.a.a.z.a.j.a_2.k(content.K() + (dialogWidth / 2f), content.M() + (dialogHeight / 2f)),
                c.a.a.z.a.j.a_2.n(c.a.a.z.a.j.a_2.u(1f, 1f, 0.2f), c.a.a.z.a.j.a_2.l(startX, startY, 0.2f))));
    }

    @SuppressWarnings("Convert2Lambda")
    public void hide() {
        final float startX = content.K();
        final float startY = content.M();
        content.k(c.a.a.z.a.j.a_2.w(
                c.a.a.z.a.j.a_2.n(c.a.a.z.a.j.a_2.l(content.K() + (dialogWidth / 2f), content.M() + (dialogHeight / 2f), 0.2f),
                        c.a.a.z.a.j.a_2.u(0f, 0f, 0.2f)),
                c.a.a.z.a.j.a_2.s(new Runnable() {
                    @Override
                    public void run() {
                        t0(false);
                        overlay.t0(false);
                        content.k(c.a.a.z.a.j.a_2.k(startX, startY));
                    }
                })));
        overlay.k(c.a.a.z.a.j.a_2.c(0f, 0.2f));
    }

    public void setCancelListener(c.a.a.z.a.l.d listener) {
        // When the popup is reused, only the newest listener stays on the left button;
        // setCancelText depends on leftClickListener to detach and reattach that same one.
        if (leftClickListener != null) {
            leftButton.b0(leftClickListener);
        }
        leftButton.m(listener);
        leftClickListener = listener;
    }

    /**
     * buttonText must not be null, since equals is called on it. Any non-empty text restores the
     * widths from the last setDialogSize and the listener that empty text took off. The
     * one-button layout makes the right cell dialogWidth - 8 wide, e.g. 552 for 560.
     */
    public void setCancelText(String buttonText) {
        leftButton.Q1(buttonText);
        if (buttonText.equals("")) {
            // Second button serves as only button, we need another style to cover more area.
            leftButton.t0(false);
            leftButtonCell.I(0f);
            rightButton.M1(singleButtonStyle);
            rightButtonCell.I(dialogWidth - 8f);
            if (leftClickListener != null) {
                leftButton.b0(leftClickListener);
            }
        } else {
            leftButton.t0(true);
            if (leftClickListener != null) {
                leftButton.m(leftClickListener);
            }
            leftButtonCell.I(leftButtonWidth);
            rightButton.M1(rightButtonStyle);
            rightButtonCell.I(rightButtonWidth);
        }
    }

    public void setOverlayVisible(boolean show) {
        overlay.t0(show);
    }

    /**
     * Content is centred: x = (screenWidth - dialogWidth) / 2. A width of 560 gives buttons of
     * 220 and 332, together 8 less than the dialog. This overwrites the cell widths set by
     * setCancelText, so call that afterwards.
     */
    public void setDialogSize(float newWidth, float newHeight) {
        dialogWidth = newWidth;
        dialogHeight = newHeight;
        content.u0(dialogWidth);
        content.i0(dialogHeight);
        // Centres the content, e.g. on a 720 by 1280 screen a 560 by 840 dialog lands at x 80 and
        // y 220.
        content.v0((screenWidth - dialogWidth) / 2f);
        content.w0((screenHeight - dialogHeight) / 2f);

        // Computed in double and cast, e.g. 600 gives 236 and 356. Together these are always
        // newWidth - 8, the same total as the one-button width in setCancelText.
        leftButtonWidth = (float) (newWidth * 0.4 - 4f);
        rightButtonWidth = (float) (newWidth * 0.6 - 4f);
        leftButtonCell.I(leftButtonWidth);
        rightButtonCell.I(rightButtonWidth);
    }

    public void setConfirmListener(c.a.a.z.a.l.d listener) {
        // Mirrors setCancelListener for the right button. rightClickListener is read only here,
        // because setCancelText never detaches the right button's listener.
        if (rightClickListener != null) {
            rightButton.b0(rightClickListener);
        }
        rightButton.m(listener);
        rightClickListener = listener;
    }

    public void setConfirmText(String buttonText) {
        // Only the text changes; the style and width of the right button are left to
        // setCancelText.
        rightButton.Q1(buttonText);
    }

    public void setTitle(String title) {
        titleLabel.N0(title);
    }

    public void showOnTop() {
        // Unlike show, this neither resets nor offsets the position: the overlay goes straight to
        // 0.8, and content runs three i calls of -20, +40 and -20 over 0.2 in total. The offsets
        // add up to zero, so the content ends where it began.
        overlay.k(c.a.a.z.a.j.a_2.b(0.8f));
        overlay.t0(true);
        t0(true);
        content.k(c.a.a.z.a.j.a_2.x(
                c.a.a.z.a.j.a_2.i(-20f, 0f, 0.05f),
                c.a.a.z.a.j.a_2.i(40f, 0f, 0.1f),
                c.a.a.z.a.j.a_2.i(-20f, 0f, 0.05f)
        ));
    }

}
