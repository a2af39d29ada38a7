package app.meta.annotations;

import Lp.S_2;

import Uo.h0_2;

import java.util.Map;

public interface TypeDescriptor {
    Map getValueArguments();

    tp.c_2 getFqName();

    S_2 getType();

    h0_2 getSourceElement();

    abstract class TypeDescriptorHelper {
        // Resolves the name of the annotation class, or null when it is missing or an error type
        public static tp.c_2 getClassId(TypeDescriptor typeDescriptor) {
            // Returns null when either lookup step gives nothing or the check rejects the leaf; it
            // never throws for those cases.
            Uo.e_2 leaf = Bp.e_2.l(typeDescriptor);
            if (leaf != null) {
                if (Np.l_2.m(leaf)) leaf = null;
                if (leaf != null) {
                    return Bp.e_2.k(leaf);
                }
                return null;
            }
            return null;
        }
    }
}
