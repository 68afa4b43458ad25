/*
 * Aead that works over a keyset held by an ActivityFilter. encrypt uses the primary entry and
 * combines its prefix with the inner ciphertext. decrypt first tries the entries found by the
 * input's first 5 bytes, then the entries stored under Parameters.RAW_PREFIX, and returns the
 * first plaintext it gets. Both monitor fields hold the same object.
 */
package aead;

import androidx.compose.ui.text.font.p_2;

import app.holder.ActivityFilter;

import crypto.Aead;
import crypto.Parameters;
import crypto.PrimitiveSetEntry;

import com.google.crypto.tink.internal.h_2;
import com.google.crypto.tink.internal.i_2;
import com.google.crypto.tink.internal.s_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2;

import keyset.KeyCollection;

public final class KeysetAead implements Aead {
    public final p_2 decryptMonitor;
    public final ActivityFilter primitiveSet;
    public final p_2 primaryMonitor;

    public KeysetAead(ActivityFilter activityFilter) {
        this.primitiveSet = activityFilter;
        KeyCollection keyCollection = (KeyCollection) activityFilter.keyCollection;
        // When the keyset has entries, a monitoring context is fetched, falling back to i_2.c when
        // none is set, and s_2.a is called with the filter. Either way, the monitor stored below
        // is s_2.a.
        boolean isEmpty = keyCollection.entries.isEmpty();
        p_2 monitor = s_2.a;
        if (!isEmpty) {
            h_2 monitoringContext = (h_2) i_2.b.a.get();
            if (monitoringContext == null) {
                monitoringContext = i_2.c;
            }
            s_2.a(activityFilter);
            monitoringContext.getClass();
        }
        this.primaryMonitor = monitor;
        this.decryptMonitor = monitor;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        p_2 monitor = this.primaryMonitor;
        PrimitiveSetEntry primitiveSetEntry = (PrimitiveSetEntry) this.primitiveSet.primary;
        try {
            byte[] bArr3 = primitiveSetEntry.prefix;
            // d_2.g gets a copy of the primary entry's prefix, or null when it has none, together
            // with the inner ciphertext from that entry's primitive.
            byte[] concatByteArrays = d_2.g(bArr3 == null ? null : Arrays.copyOf(bArr3, bArr3.length), ((Aead) primitiveSetEntry.primitive).encrypt(bArr, bArr2));
            int i10 = primitiveSetEntry.keyId;
            monitor.getClass();
            return concatByteArrays;
        } catch (GeneralSecurityException e10) {
            monitor.getClass();
            // Failures are rethrown unchanged; encrypt never tries a key other than the primary.
            throw e10;
        }
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // First try the keys whose 5-byte prefix matches, then the keys without a prefix.
        if (bArr.length > 5) {
            // Only inputs longer than 5 bytes are split: bytes 0 to 4 select entries through
            // getEntries, and the rest is the inner ciphertext. For example, a 40-byte input gives
            // a 5-byte lookup key and 35 bytes to decrypt, while a 5-byte input goes straight to
            // the raw loop.
            byte[] copyOf = Arrays.copyOf(bArr, 5);
            byte[] copyOfRange = Arrays.copyOfRange(bArr, 5, bArr.length);
            for (PrimitiveSetEntry primitiveSetEntry : (List<PrimitiveSetEntry>) this.primitiveSet.getEntries(copyOf)) {
                try {
                    byte[] plaintext = ((Aead) primitiveSetEntry.primitive).decrypt(copyOfRange, bArr2);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e10) {
                    // A failure with one matching key is logged, and the next matching entry is
                    // tried.
                    AeadKeyManager.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e10);
                }
            }
        }
        for (PrimitiveSetEntry primitiveSetEntry2 : (List<PrimitiveSetEntry>) this.primitiveSet.getEntries(Parameters.RAW_PREFIX)) {
            try {
                // Raw entries get the whole input, prefix bytes included, and their failures are
                // dropped without logging.
                byte[] plaintext = ((Aead) primitiveSetEntry2.primitive).decrypt(bArr, bArr2);
                this.decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached when no entry decrypts, which includes a keyset with no entries.
        throw new GeneralSecurityException("decryption failed");
    }
}
