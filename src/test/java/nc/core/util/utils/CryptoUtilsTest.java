/*
 * Builds a self-signed RSA certificate valid for one day with Bouncy Castle. It checks that
 * CryptoUtils.newX509Certificate accepts it both as PEM text and as raw DER bytes, and that in
 * both cases the returned certificate encodes to the original DER.
 */
package nc.core.util.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

class CryptoUtilsTest {

    @Test
    void pemTextAndDerBytesGiveTheCertificate() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=nc test");
        // Issuer and subject are the same name, the serial is 10, and validity runs from now to
        // 86400000 ms (24 hours) later.
        byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.TEN, new Date(), new Date(System.currentTimeMillis() + 86400000L),
                name, keyPair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())).getEncoded();
        // The MIME encoder breaks the base64 text into 76-character lines, as PEM lays it out.
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(der) + "\n-----END CERTIFICATE-----\n";

        assertArrayEquals(der, CryptoUtils.newX509Certificate(pem.getBytes(StandardCharsets.US_ASCII)).getEncoded());
        assertArrayEquals(der, CryptoUtils.newX509Certificate(der).getEncoded());
    }
}
