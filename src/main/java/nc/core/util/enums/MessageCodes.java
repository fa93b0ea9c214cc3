/*
 * Declares the application's message codes as MessageCodes constants, each built from a key, a
 * text stored under LocaleEnum.lt and a text stored under LocaleEnum.en. Creating a constant runs
 * the AbstractMessageCodes constructor, which adds the constant to the shared static registry.
 * After this class has initialized, AbstractMessageCodes.getInstance and the JSON deserializer can
 * therefore resolve a key string to its constant. The texts are stored as plain strings, and
 * nothing here formats them.
 */
package nc.core.util.enums;

import java.util.Map;

import nc.core.systemutil.enums.LocaleEnum;

/**
 * <p><b>IMPORTANIES AUKSTESNES/ADMINISTRATORIŲ PASTABOS:</b>
 * <ul>
 * <li>visi statiniai elementai MessageCodes klasėje privalo prasidėti subsistemos/modulio pavadinimu panašiai kaip MyModule_ApiError arba MyModule_SomethingElse</li>
 * <li>kuriamos naujos klaidos, jei įmanoma, turi būti sukuriamos globaliai, o ne prie specifinio atvejo, pvz.: SIGN_UserHasNoAccount arba USER_NotFound</li>
 * </ul>
 * <p><b>STANDARTAI PAPRASTIEMS PROGRAMUOTOJAMS:</b>
 * <ul>
 * <li>kiekviena žinutė turi jau turėti numatytas reikšmes visoms egzistuojančioms kalboms, t.y. new MessageCodes("RESOURCE_Operation_Error", "Lietuviška žinutė", "English message")</li>
 * </ul>
 */
public class MessageCodes extends AbstractMessageCodes {

	/**
	 * The key string matches the field name, here and in every constant below, so
	 * getInstance("ACTOR_NotFound") returns this object.
	 */
	public static final MessageCodes ACTOR_NotFound = new MessageCodes("ACTOR_NotFound", "Aktorius nerastas", "Actor not found");
	/**
	 * Each constant is created and registered in declaration order while MessageCodes initializes,
	 * so all of them are in the registry before other classes can read any field.
	 */
	public static final MessageCodes DISCOVERY_ServiceNotFound = new MessageCodes("DISCOVERY_ServiceNotFound", "Mikroservisas nerastas", "Microservice not found");
	/**
	 * Registry keys must stay unique: a second constant built with "GEN_PageNumInvalid" would
	 * replace this entry, and getInstance would then return the newer object while this field
	 * still refers to the old one.
	 */
	public static final MessageCodes GEN_PageNumInvalid = new MessageCodes("GEN_PageNumInvalid", "Klaidingas puslapio numeris", "Page number is invalid");
	public static final MessageCodes GEN_PageSizeInvalid = new MessageCodes("GEN_PageSizeInvalid", "Klaidingas puslapio dydis", "Page size is invalid");
	public static final MessageCodes GEN_PagingInvalid = new MessageCodes("GEN_PagingInvalid", "Klaidingas puslapiavimas", "Paging is invalid");
	public static final MessageCodes GEN_RequiredParameterEmpty = new MessageCodes("GEN_RequiredParameterEmpty", "Privalomas parametras tuščias", "Required parameter is empty");
	public static final MessageCodes GEN_Unimplemented = new MessageCodes("GEN_Unimplemented", "Neįgyvendintas", "Unimplemented");
	/**
	 * The two texts are stored in a fresh HashMap, so getTranslation(LocaleEnum.en) here returns
	 * "Unknown failure".
	 */
	public static final MessageCodes GEN_UnknownFailure = new MessageCodes("GEN_UnknownFailure", "Nežinoma klaida", "Unknown failure");
	public static final MessageCodes GEN_InvalidType = new MessageCodes("GEN_InvalidType", "Klaidingas tipas", "Invalid type");
	public static final MessageCodes GEN_ResultEmpty = new MessageCodes("GEN_ResultEmpty", "Tuščias rezultatas", "Result is empty");
	public static final MessageCodes GEN_ResourceNotFound = new MessageCodes("GEN_ResourceNotFound", "Nerastas resursas", "Resource not found");
	public static final MessageCodes GEN_StatusInvalid = new MessageCodes("GEN_StatusInvalid", "Klaidinga būsena", "Status is invalid");
	public static final MessageCodes GEN_IncorrectParameterValue = new MessageCodes("GEN_IncorrectParameterValue", "Klaidinga parametro reikšmė", "Parameter value is incorrect");
	public static final MessageCodes GEN_NameAlreadyExist = new MessageCodes("GEN_NameAlreadyExist", "Toks vardas jau egzistuoja", "Name already exists");

	/**
	 * Codes that share a prefix are not linked in any way, because the prefix is only part of the
	 * key string and lookups compare the whole key.
	 */
	public static final MessageCodes PERM_NotGranted = new MessageCodes("PERM_NotGranted", "Prieiga nesuteikta", "Permission not granted");
	public static final MessageCodes PERM_PermissionNotFound = new MessageCodes("PERM_PermissionNotFound", "Prieiga nerasta", "Permission not found");

	public static final MessageCodes REPRE_NotFound = new MessageCodes("REPRE_NotFound", "Atstovas nerastas", "Representative not found");

	/**
	 * RESOURCE_StatusInvalid and GEN_StatusInvalid have different keys and different texts, so the
	 * choice between them decides which texts getTranslation returns.
	 */
	public static final MessageCodes RESOURCE_StatusInvalid = new MessageCodes("RESOURCE_StatusInvalid", "Klaidinga ištekliaus būsena", "Resource status invalid");

	public static final MessageCodes RESTMODULE_NotFound = new MessageCodes("RESTMODULE_NotFound", "REST Modulis nerastas", "REST module not found");

	public static final MessageCodes ROLE_NotFound = new MessageCodes("ROLE_NotFound", "Rolė nerasta", "Role not found");
	public static final MessageCodes ROLE_OwnerUuidNotSpecified = new MessageCodes("ROLE_OwnerUuidNotSpecified", "Nenurodytas rolės atstovas", "Role owner is not specified");

	public static final MessageCodes USERGROUP_NotFound = new MessageCodes("USERGROUP_NotFound", "Naudotojų grupė nerasta", "User group not found");
	public static final MessageCodes USERGROUP_UserUuidNotSpecified = new MessageCodes("USERGROUP_UserUuidNotSpecified", "Nenurodytas naudotojo UUID", "User UUID not specified");

	public static final MessageCodes USER_UserIsDeleted = new MessageCodes("USER_UserIsDeleted", "Naudotojas ištrintas", "User is deleted");
	public static final MessageCodes USER_UserIsNotActive = new MessageCodes("USER_UserIsNotActive", "Naudotojas neaktyvus", "User is not active");
	public static final MessageCodes USER_EmailAlreadyExists = new MessageCodes("USER_EmailAlreadyExists", "Naudotojas su tokiu el. paštu jau egzistuoja", "User email already exists");
	public static final MessageCodes USER_CodeAlreadyExists = new MessageCodes("USER_CodeAlreadyExists", "Asmuo su tokiu asmens/įmonės kodu jau egzistuoja", "User with the same code already exists");
	public static final MessageCodes USER_NotFound = new MessageCodes("USER_NotFound", "Naudotojas nerastas", "User not found");
	/**
	 * The constructor arguments wrap onto the next line, and the second and third are still the
	 * LocaleEnum.lt and LocaleEnum.en texts.
	 */
	public static final MessageCodes USER_UnableToChangePasswordInSpecifiedProvider = new MessageCodes("USER_UnableToChangePasswordInSpecifiedProvider",
			"Nepavyko pakeisti slaptažodžio", "Unable to change password");
	public static final MessageCodes USER_UsernameAlreadyExists = new MessageCodes("USER_UsernameAlreadyExists", "Toks naudotojo vardas jau egzistuoja", "Username already exists");
	public static final MessageCodes USER_LogoutUnsuccessful = new MessageCodes("USER_LogoutUnsuccessful", "Atsijungimas nepavyko", "Logout unsuccessful");
	public static final MessageCodes USER_UserCannotBeDeleted = new MessageCodes("USER_UserCannotBeDeleted", "Naudotojas negali būti ištrintas", "User cannot be deleted");
	public static final MessageCodes USER_PersonCodeIsNotValid = new MessageCodes("USER_PersonCodeIsNotValid", "Asmens kodas - nevalidus", "Person code is not valid");
	/**
	 * These IsNull codes name a missing field in their key, but nothing here checks the field,
	 * because the code only supplies the message.
	 */
	public static final MessageCodes USER_PhoneNumberIsNull = new MessageCodes("USER_PhoneNumberIsNull", "Telefono numeris nepateiktas!", "Phone number is not given!");
	public static final MessageCodes USER_PersonCodeIsNull = new MessageCodes("USER_PersonCodeIsNull", "Asmens kodas nepateiktas!", "Person code is not given!");
	public static final MessageCodes USER_LastNameIsNull = new MessageCodes("USER_LastNameIsNull", "Pavardė nepateikta!", "Last name is not given!");
	public static final MessageCodes USER_FirstNameIsNull = new MessageCodes("USER_FirstNameIsNull", "Vardas nepateiktas!", "First name is not given!");
	public static final MessageCodes USER_PhoneNumberAlreadyTaken = new MessageCodes("USER_PhoneNumberAlreadyTaken", "Toks telefono numeris jau egzistuoja!", "Phone number is already taken!");
	/**
	 * Its English text covers two cases under one key: a registration that was not found and a
	 * user who is already registered.
	 */
	public static final MessageCodes USERREG_NotFound = new MessageCodes("USERREG_NotFound", "Naudotojo registracija nerasta arba naudotojas jau registruotas!",
			"Either user registration was not found or user is already registered!");

	/**
	 * It carries the same two texts as USER_NotFound but is a separate registry entry, so the key
	 * tells the two apart even though their messages match.
	 */
	public static final MessageCodes LOCALIDP_UserNotFound = new MessageCodes("LOCALIDP_UserNotFound", "Naudotojas nerastas", "User not found");
	public static final MessageCodes LOCALIDP_OldPassDoesNotMatch = new MessageCodes("LOCALIDP_OldPassDoesNotMatch", "Senasis slaptažodis nesutampa", "Old password does not match");
	public static final MessageCodes LOCALIDP_NewPassMatchesCurrent = new MessageCodes("LOCALIDP_NewPassMatchesCurrent", "Naujasis slaptažodis sutampa su dabartiniu",
			"New password matches the current one");

	/**
	 * Single-code groups such as LOG_, THEME_ and TIMESTAMP_ use the same constructor pattern, and
	 * their prefix is only text inside the key.
	 */
	public static final MessageCodes LOG_ErrorParsingLog = new MessageCodes("LOG_ErrorParsingLog", "Klaida atkuriant žurnalo įrašus", "Error while parsing logs");

	public static final MessageCodes SITE_SiteNotFound = new MessageCodes("SITE_SiteNotFound", "Puslapis nerastas", "Site not found");
	public static final MessageCodes SITE_MultipleDefaultSiteFound = new MessageCodes("SITE_MultipleDefaultSiteFound", "Rasta daugiau nei vienas numatytasis puslapis",
			"Multiple default sites found");

	public static final MessageCodes SYSSETTINGS_WrongValueFieldType = new MessageCodes("SYSSETTINGS_WrongValueFieldType", "Netinkamas sistemos nustatymo lauko tipas",
			"Wrong system setting field type");
	public static final MessageCodes SYSSETTINGS_NotFound = new MessageCodes("SYSSETTINGS_NotFound", "Sistemos nustatymas nerastas", "System setting not found");

	public static final MessageCodes MAIL_ContentProcessingError = new MessageCodes("MAIL_ContentProcessingError", "Klaida apdorojant el. laiško turinį",
			"Error while processing email content");
	public static final MessageCodes MAIL_Expired = new MessageCodes("MAIL_Expired", "Pranešimo galiojimo laikas baigėsi", "Email has expired");
	public static final MessageCodes MAIL_InvitationExpired = new MessageCodes("MAIL_InvitationExpired", "Pakvietimo galiojimas baigėsi", "Invitation expired");

	/**
	 * These two keys repeat their prefix word later in the key, and lookup must match the full
	 * string, repeat included.
	 */
	public static final MessageCodes MENU_MenuNotFound = new MessageCodes("MENU_MenuNotFound", "Meniu nerastas", "Menu not found");
	public static final MessageCodes MODULE_ModuleNotFound = new MessageCodes("MODULE_ModuleNotFound", "Meniu modulis nerastas", "Menu module not found");

	public static final MessageCodes THEME_ThemeNotFound = new MessageCodes("THEME_ThemeNotFound", "Tema nerasta", "Theme not found");

	/**
	 * Declaring the PASS_ codes in this order has no effect on lookup, because the registry is a
	 * HashMap and values returns codes in no fixed order.
	 */
	public static final MessageCodes PASS_OldPasswordIsNull = new MessageCodes("PASS_OldPasswordIsNull", "Neįvestas senasis slaptažodis", "Old password is missing");
	public static final MessageCodes PASS_NewPasswordIsNull = new MessageCodes("PASS_NewPasswordIsNull", "Neįvestas naujasis slaptažodis", "New password is missing");
	public static final MessageCodes PASS_PasswordConfirmationIsNull = new MessageCodes("PASS_PasswordConfirmationIsNull", "Neįvestas slaptažodžio patvirtinimas",
			"Password confirmation is missing");
	public static final MessageCodes PASS_ConfirmationPasswordDoesNotMatch = new MessageCodes("PASS_ConfirmationPasswordDoesNotMatch",
			"Slaptažodžio patvirtinimas nesutampa su įvestu slaptažodžiu", "Confirmation password does not match");
	/**
	 * These texts contain no placeholder, so unlike the SIMPLE_FILE_ size and extension codes, the
	 * required length or count never appears in the message.
	 */
	public static final MessageCodes PASS_PasswordTooShort = new MessageCodes("PASS_PasswordTooShort", "Slaptažodis per trumpas!", "Password is too short!");
	public static final MessageCodes PASS_NotEnoughDigits = new MessageCodes("PASS_NotEnoughDigits", "Slaptažodyje per mažai skaitmenų!", "Password contains not enough digits");
	public static final MessageCodes PASS_NotEnoughUppercase = new MessageCodes("PASS_NotEnoughUppercase", "Slaptažodyje per mažai didžiųjų raidžių!",
			"Password contains not enough uppercase letters");

	public static final MessageCodes SIMPLE_FILE_NotFound = new MessageCodes("SIMPLE_FILE_NotFound", "Failas nerastas", "File not found");
	/**
	 * The {maxSize} placeholder is stored as written in both texts, and nothing in these classes
	 * replaces it, so getTranslation returns the braces literally.
	 */
	public static final MessageCodes SIMPLE_FILE_SizeIsTooBig = new MessageCodes("SIMPLE_FILE_SizeIsTooBig", "Failas per didelis. Maksimalus leistinas dydis: {maxSize}",
			"File is too big. The maximum allowed size: {maxSize}");
	/**
	 * Follows the same pattern with {allowedExtensions}, so any code that fills the placeholder
	 * must use exactly this name.
	 */
	public static final MessageCodes SIMPLE_FILE_InvalidFileExtension = new MessageCodes("SIMPLE_FILE_InvalidFileExtension",
			"Neleistinas failo formatas. Leistini failo formatai: {allowedExtensions}", "Invalid file format. Allowed file formats {allowedExtensions}");

	/**
	 * The first four SIGN_ codes pair a begin failure with a check failure, once for
	 * authentication and once for signing, and session and user-data codes follow them.
	 */
	public static final MessageCodes SIGN_BeginAuthFailure = new MessageCodes("SIGN_BeginAuthFailure", "Klaida bandant pradėti autentikaciją", "Begin authentication failure");
	public static final MessageCodes SIGN_CheckAuthFailure = new MessageCodes("SIGN_CheckAuthFailure", "Klaida bandant patikrinti autentikaciją", "Check authentication failure");
	public static final MessageCodes SIGN_BeginSignFailure = new MessageCodes("SIGN_BeginSignFailure", "Klaida bandant pradėti pasirašymą", "Begin signing failure");
	public static final MessageCodes SIGN_CheckSignFailure = new MessageCodes("SIGN_CheckSignFailure", "Klaida bandant patikrinti pasirašymą", "Check signing failure");
	public static final MessageCodes SIGN_SessionNotFound = new MessageCodes("SIGN_SessionNotFound", "Sesija nerasta", "Session not found");
	public static final MessageCodes SIGN_SessionNotActive = new MessageCodes("SIGN_SessionNotActive", "Sesija neaktyvi", "Session not active");
	/**
	 * Its LocaleEnum.lt text is identical to that of USER_PersonCodeIsNull, while the keys and
	 * English texts differ.
	 */
	public static final MessageCodes SIGN_UserCodeNotSupplied = new MessageCodes("SIGN_UserCodeNotSupplied", "Asmens kodas nepateiktas!", "User code was not supplied!");
	public static final MessageCodes SIGN_UserPhoneNumberNotFound = new MessageCodes("SIGN_UserPhoneNumberNotFound", "Asmens telefono numeris nerastas!", "User phone number was not found!");
	public static final MessageCodes SIGN_TooManyCertificates = new MessageCodes("SIGN_TooManyCertificates", "Daugiau nei vienas sertifikatas!", "More than one certificate!");
	public static final MessageCodes SIGN_UserPhoneIsInvalid = new MessageCodes("SIGN_UserPhoneIsInvalid", "Telefono numeris - nevalidus!", "User phone - not valid!");
	public static final MessageCodes SIGN_UnableToGetPersonPhones = new MessageCodes("SIGN_UnableToGetPersonPhones", "Nepavyko gauti naudotojo telefonų numerių", "System was not able to get person phones!");
	/**
	 * This is the last constant, and a code added after it is registered by its own constructor
	 * call alone, as the ones above are.
	 */
	public static final MessageCodes TIMESTAMP_CreateFailure = new MessageCodes("TIMESTAMP_CreateFailure", "Klaida bandant sukurti laiko žymos", "Create timestamp failure");

	/**
	 * Builds an unregistered code with an empty value and no translations, so hasAnyTranslations
	 * returns false for it.
	 */
	public MessageCodes() {
		super();
	}

	/**
	 * Every constant above uses this constructor, which stores the two texts under LocaleEnum.lt
	 * and LocaleEnum.en in that order.
	 */
	public MessageCodes(String value, String translationLt, String translationEn) {
		super(value, translationLt, translationEn);
	}

	/**
	 * Keeps the passed map itself rather than a copy, so later edits to that map change this
	 * code's translations; the map may hold any set of locales.
	 */
	public MessageCodes(String value, Map<LocaleEnum, String> translationMap) {
		super(value, translationMap);
	}

}
