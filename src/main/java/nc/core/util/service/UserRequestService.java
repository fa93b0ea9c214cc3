/*
 * Gives the locale, IP and file format of the current user request.
 */
package nc.core.util.service;

import nc.core.systemutil.enums.FileFormatEnum;
import nc.core.systemutil.enums.LocaleEnum;

public interface UserRequestService {

	LocaleEnum getCurrentLocale();

	String getIp();

	FileFormatEnum getFileFormat();
}
