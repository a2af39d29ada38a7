/*
 * Resolves a modifier, a color and a click callback, using defaults for the arguments flagged in
 * defaults. It records per-argument change bits in $dirty and passes the three values into the
 * nested calls at the end of the body. Afterwards it registers a lambda on the value from
 * restartComposer.n(). That lambda calls restartDisabledBackground with the resolved values, so
 * the same call can be repeated. renderDisabledBackground ORs 1 into changed before re-entering.
 */
package app.ui.components;

import Fo.a_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.f_2;

import app.pricing.PricingColors;

import po.N_2;

import w0.M0_2;
import w0.Y0_2;
import w0.m_2;
import w0.p_2;

public abstract class DisabledBackgroundKt {
    /**
     * Target of the restart lambda. It forwards unchanged to renderDisabledBackground.
     */
    public static N_2 restartDisabledBackground(androidx.compose.ui.e_2 modifier, long color, a_2 onClick, int changed, int defaults, m_2 composer, int scopeChanged) {
        return renderDisabledBackground(modifier, color, onClick, changed, defaults, composer, scopeChanged);
    }

    public static final void disabledBackground(androidx.compose.ui.e_2 modifier, long color, a_2 onClick, m_2 composer, int changed, int defaults) {
        m_2 restartComposer = composer.i(-155727051);
        // In defaults, bit 1 marks modifier as omitted, bit 2 color and bit 4 onClick.
        int modifierDefault = defaults & 1;
        // Change-tracking flags for each parameter
        int $dirty;
        // Each argument owns a bit group in $dirty: 0x6 for modifier, 0x30 for color, 0x180 for
        // onClick. A defaulted argument gets its whole group set. A group already non-zero in
        // changed is kept. Otherwise the composer check picks the high or the low value, for
        // example 4 or 2 for modifier.
        if (modifierDefault != 0) {
            $dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            $dirty = (restartComposer.X(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= (defaults & 2) == 0 && restartComposer.f(color) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        if (onClickDefault != 0) {
            $dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            $dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        // 0x93 covers bit 0x1 and the low bit of each group. The result equals 146 (0x92) only
        // when bit 0x1 is clear and every group holds its low value, such as 0x2, 0x10 or 0x80.
        if (($dirty & 0x93) == 146 && restartComposer.k()) {
            restartComposer.O();
        } else {
            restartComposer.I();
            if ((changed & 1) != 0 && !restartComposer.Q()) {
                restartComposer.O();
                // On this path the color group is still cleared when color was defaulted, just as
                // in the branch that applies the default.
                if ((defaults & 2) != 0) {
                    $dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.e_2.a_5;
                }
                if ((defaults & 2) != 0) {
                    color = PricingColors.instance.getDefault();
                    $dirty &= ~0x70;
                }
                if (onClickDefault != 0) {
                    // The default onClick is a lambda returning N_2.a. It is created only when E()
                    // returns m_2.a.a(), and it is then handed to w. Otherwise the value from E()
                    // is reused.
                    restartComposer.Y(-237851322);
                    Object remembered = restartComposer.E();
                    if (remembered == m_2.a.a()) {
                        remembered = (a_2) () -> emptyUnit();
                        restartComposer.w(remembered);
                    }
                    onClick = (a_2) remembered;
                    restartComposer.R();
                }
            }
            restartComposer.z();
            if (p_2.J()) {
                p_2.S(-155727051, $dirty, -1, "com.example.chargeapp.common.ui.components.DisabledBackground (Backgrounds.kt:18)");
            }
            f_2.a(d_2.d(b_2.d(modifier, color, null, 2, null), false, null, null, onClick, 7, null), restartComposer, 0);
            if (p_2.J()) {
                p_2.R();
            }
        }
        // Copied into locals so the restart lambda captures the values after defaulting. changed
        // and defaults are captured as they arrived.
        androidx.compose.ui.e_2 finalModifier = modifier;
        long finalColor = color;
        a_2 finalOnClick = onClick;
        Y0_2 endRestartGroup = restartComposer.n();
        if (endRestartGroup != null) {
            endRestartGroup.a((composerArg, changedArg) -> restartDisabledBackground(finalModifier, finalColor, finalOnClick, changed, defaults, (m_2) composerArg, (Integer) changedArg));
        }
    }

    private static final N_2 emptyUnit() {
        return N_2.a;
    }

    private static final N_2 renderDisabledBackground(androidx.compose.ui.e_2 modifier, long color, a_2 onClick, int changed, int defaults, m_2 composer, int scopeChanged) {
        // ORs 1 into changed and passes the result through M0_2.a before calling
        // disabledBackground again. It always returns N_2.a.
        disabledBackground(modifier, color, onClick, composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
