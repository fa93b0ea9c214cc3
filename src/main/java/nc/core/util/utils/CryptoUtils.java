package nc.core.util.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.util.io.pem.PemObject;

public class CryptoUtils {

	static {
		Security.addProvider(new BouncyCastleProvider());
	}

	/**
	 * Accepts either PEM text or raw encoded certificate bytes. The conversion asks for the "BC"
	 * provider by name, which this class registers when it is loaded.
	 */
	public static X509Certificate newX509Certificate(byte[] content) throws CertificateException, IOException {
		ByteArrayInputStream is = new ByteArrayInputStream(content);
		// The reader decodes with the platform default charset. This only affects the PEM branch;
		// the raw branch parses the original bytes.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		PEMParser pr = new PEMParser(reader);

		X509CertificateHolder cert = null;
		PemObject pemObject = pr.readPemObject();

		// No PEM object found, so the bytes are treated as a raw encoded certificate
		if (pemObject == null) {
			CertificateFactory.getInstance("X.509");
			cert = new X509CertificateHolder(content);
		}
		else {
			cert = new X509CertificateHolder(pemObject.getContent());

		}
		JcaX509CertificateConverter converter = new JcaX509CertificateConverter().setProvider( "BC" );
		return converter.getCertificate(cert);
	}

}
