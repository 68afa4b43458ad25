/*
 * Packs the arguments of one of five composable calls into shared fields and replays that call
 * when invoke runs with a composer. The constructor picks the call by setting kind from 0 to 4.
 * Invoke switches on kind, casts each field back to the type that constructor stored, and passes
 * the fields in that constructor's parameter order. The changed argument of invoke is not used;
 * the flag passed on comes from the stored ints or from a fixed value. Every branch returns
 * ka.g_2.a.
 */
package app.compose.lambda2;

import androidx.compose.foundation.text.u_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.input.H_2;
import androidx.compose.ui.text.input.x_2;

import coil3.network.g_2;

import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p_2;

import xa.a_2;
import xa.k;
import xa.n_2;
import xa.o_2;

/**
 * Field names mark slots, not meaning. For example, first holds an x_2, OnLaunch, VisibilityState
 * or String depending on kind, and flag, ninth and the two ints are shared the same way.
 */
public final class ComposeLambda implements n_2 {
    /**
     * Set by the constructor used: 4, 0, 1, 2 and 3 in declaration order; each value selects one
     * invoke branch.
     */
    public final int kind;
    public final Object first;
    public final Object ninth;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Declared as ka.b_2 but holds an o_2, a k or an a_2 depending on kind, and invoke casts it
     * back to match.
     */
    public final ka.b_2 eighth;
    public final int firstInt;
    public final int secondInt;

    /**
     * Kind 4 constructor. Its firstInt later feeds the changed flag and its secondInt is passed
     * after that flag, not as plain arguments.
     */
    public ComposeLambda(x_2 first, s_2 ninth, boolean flag, String second, m_2 third, kotlin.collections.s_2 fourth, k fifth, u_2 sixth, H_2 seventh, o_2 eighth, int firstInt, int secondInt) {
        this.kind = 4;
        this.first = first;
        this.ninth = ninth;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 4, firstInt | 1 goes through b_2.E and secondInt follows it; for
                // example, a firstInt of 6 becomes 7 before E is applied.
                g_2.f((OnLaunch) this.first, (List) this.second, (List) this.third, (k) this.fifth, (k) this.sixth, (k) this.seventh, (s_2) this.ninth, this.flag, (List) this.fourth, (k) this.eighth, (j) composer, androidx.compose.runtime.b_2.E(this.firstInt | 1), this.secondInt);
                return ka.g_2.a;
            case 1:
                // Kinds 1 to 3 pass firstInt and secondInt as ordinary arguments and use a fixed
                // value for the changed flag.
                ProfileComponents.AddFriendBottomSheet((VisibilityState) this.first, (i6.j) this.second, this.flag, (String) this.third, (String) this.fourth, this.firstInt, this.secondInt, (m_2) this.fifth, (o_2) this.sixth, (a_2) this.seventh, (a_2) this.eighth, (a_2) this.ninth, (j) composer, androidx.compose.runtime.b_2.E(12582913));
                return ka.g_2.a;
            case 2:
                ProfileComponents.NicknameField(this.flag, (String) this.first, (String) this.second, (String) this.third, this.firstInt, this.secondInt, (m_2) this.fourth, (s_2) this.ninth, (a_2) this.fifth, (a_2) this.sixth, (a_2) this.seventh, (o_2) this.eighth, (j) composer, androidx.compose.runtime.b_2.E(1));
                return ka.g_2.a;
            case 3:
                ProfileComponents.PhoneNumberInput(this.flag, (String) this.first, this.firstInt, this.secondInt, (String) this.second, (m_2) this.third, (s_2) this.ninth, (a_2) this.fourth, (a_2) this.fifth, (a_2) this.sixth, (a_2) this.seventh, (o_2) this.eighth, (j) composer, androidx.compose.runtime.b_2.E(1));
                return ka.g_2.a;
            default:
                p_2.a((x_2) this.first, (s_2) this.ninth, this.flag, (String) this.second, (m_2) this.third, (kotlin.collections.s_2) this.fourth, (k) this.fifth, (u_2) this.sixth, (H_2) this.seventh, (o_2) this.eighth, (j) composer, androidx.compose.runtime.b_2.E(this.firstInt | 1), this.secondInt);
                return ka.g_2.a;
        }
    }

    /**
     * Kind 0 constructor: its three List arguments land in second, third and fourth, and invoke
     * casts those slots back to List.
     */
    public ComposeLambda(OnLaunch first, List second, List third, k fifth, k sixth, k seventh, s_2 ninth, boolean flag, List fourth, k eighth, int firstInt, int secondInt) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.ninth = ninth;
        this.flag = flag;
        this.fourth = fourth;
        this.eighth = eighth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 1 constructor: seventh, eighth and ninth each hold an a_2 callback here, while kind 4
     * keeps an s_2 in ninth.
     */
    public ComposeLambda(VisibilityState first, i6.j second, boolean flag, String third, String fourth, int firstInt, int secondInt, m_2 fifth, o_2 sixth, a_2 seventh, a_2 eighth, a_2 ninth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Kind 2 constructor: first to third are Strings and ninth is an s_2, matching the order of
     * the NicknameField arguments.
     */
    public ComposeLambda(boolean flag, String first, String second, String third, int firstInt, int secondInt, m_2 fourth, s_2 ninth, a_2 fifth, a_2 sixth, a_2 seventh, o_2 eighth, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.fourth = fourth;
        this.ninth = ninth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 3 constructor: only first and second are Strings, and third holds the m_2 that kind 2
     * keeps in fourth.
     */
    public ComposeLambda(boolean flag, String first, int firstInt, int secondInt, String second, m_2 third, s_2 ninth, a_2 fourth, a_2 fifth, a_2 sixth, a_2 seventh, o_2 eighth, int changed) {
        this.kind = 3;
        this.flag = flag;
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.second = second;
        this.third = third;
        this.ninth = ninth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
