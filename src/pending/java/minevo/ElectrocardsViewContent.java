/*
 * Captures every argument of one showMyElectrocards call in final fields, so the call can be
 * replayed later through the two-argument invoke. That invoke appends the m_2 and Integer it
 * receives as the last two arguments. The fields are assigned once in the constructor and never
 * changed, so each replay uses the same states, flags, callbacks, modifier and three int values.
 */
package minevo;

import app.minevo.ElectrocardsViewState;
import app.models.CommonToolbarViewState;

import Fo.a_2;
import Fo.o_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import w0.m_2;

public final class ElectrocardsViewContent implements o_2 {
    public final ElectrocardsViewState scope;
    public final CommonToolbarViewState state;
    public final boolean visible;
    public final boolean enabled;
    public final a_2 onCancel;
    public final a_2 onConfirm;
    public final a_2 onDismiss;
    public final Function1 onSelect;
    public final a_2 onRefresh;
    public final a_2 onEdit;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int _changed;
    public final int _changed1;
    public final int _default;

    /**
     * Parameters map to fields by position, not by name: function0 becomes onConfirm and function1
     * becomes onSelect, while $changed, $changed1 and $default are kept as given.
     */
    public ElectrocardsViewContent(ElectrocardsViewState Scope, CommonToolbarViewState CommonToolbarViewState, boolean Visible, boolean Enabled, a_2 onCancel, a_2 function0, a_2 onDismiss, Function1 function1, a_2 onRefresh, a_2 onEdit, Function1 onItemClick, Modifier modifier, int $changed, int $changed1, int $default) {


        this.scope = Scope;
        this.state = CommonToolbarViewState;
        this.visible = Visible;
        this.enabled = Enabled;
        this.onCancel = onCancel;
        this.onConfirm = function0;
        this.onDismiss = onDismiss;
        this.onSelect = function1;
        this.onRefresh = onRefresh;
        this.onEdit = onEdit;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this._changed = $changed;
        this._changed1 = $changed1;
        this._default = $default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // p1 must be an m_2 and p2 an Integer, or the casts throw; whatever showMyElectrocards
        // returns is returned unchanged.
        return MyElectrocardsViewKt.showMyElectrocards(this.scope, this.state, this.visible, this.enabled, this.onCancel, this.onConfirm, this.onDismiss, this.onSelect, this.onRefresh, this.onEdit, this.onItemClick, this.modifier, this._changed, this._changed1, this._default, (m_2) p1, (Integer) p2);
    }
}
