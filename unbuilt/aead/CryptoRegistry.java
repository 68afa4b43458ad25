/*
 * A static initializer registers AEAD support with Registry once, when the class is first loaded;
 * apart from that the class only holds VERSION. It builds a one-entry map from primitive class to
 * PrimitiveRegistration and rejects a duplicate primitive. It then registers
 * AeadKeyManager.INSTANCE and, only when FipsCheck.isAvailable() returns false, a KeyManagerEntry
 * for AeadKeyProto.
 */
package aead;

import androidx.compose.material3.e0_2;

import crypto.Aead;
import crypto.Registry;

import keymanager.KeyManagerEntry;
import keymanager.PrimitiveRegistration;

import fips.FipsCheck;

import proto.AeadKeyProto;
import proto.ConfigFields;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class CryptoRegistry {

    public static final int VERSION;

    static {
        VERSION = 0;
        PrimitiveRegistration[] keyManagers = new PrimitiveRegistration[]{new PrimitiveRegistration(Aead.class, 9)};
        HashMap map = new HashMap();
        PrimitiveRegistration primitiveRegistration = keyManagers[0];
        Class preferredPrimitive = primitiveRegistration.primitiveClass;
        // The map holds one registration and is empty at this point, so this check passes.
        if (map.containsKey(preferredPrimitive)) {
            throw new IllegalArgumentException(e0_2.g(preferredPrimitive, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        map.put(preferredPrimitive, primitiveRegistration);
        Class preferredPrimitive2 = keyManagers[0].primitiveClass;
        Collections.unmodifiableMap(map);
        int configNameFieldNumber = ConfigFields.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registry.registerKeyManager(AeadKeyManager.INSTANCE);
            if (!FipsCheck.isAvailable()) {
                Registry.registerKeyManagerEntry(new KeyManagerEntry(AeadKeyProto.class, new PrimitiveRegistration[]{new PrimitiveRegistration(Aead.class, 9)}, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException from either registration becomes
            // ExceptionInInitializerError, so the failure surfaces when the class is first used.
            throw new ExceptionInInitializerError(e);
        }
    }

}
