package _start.GmailContact;

import _start.kontingent.Person;

import common.Data;
import common.log.CommonLog;
import common.out.print.PrintStringFile;

import java.util.ArrayList;

/**
* Creates a line for importing the persons in GMail contacts.
*
* @category GmailContact
*/
public class GmailImportContacts {

    /** The header line of the contact file: the columns listed at createContactList. */
    private static final String HEADER = "Name,Given Name,Additional Name,Family Name,Yomi Name,Given Name Yomi,"
            + "Additional Name Yomi,Family Name Yomi,Name Prefix,Name Suffix,Initials,Nickname,"
            + "Short Name,Maiden Name,Birthday,Gender,Location,Billing Information,Directory Server,"
            + "Mileage,Job Title,Department,Company,Office Location,Manager's Name,Assistant's Name,"
            + "Notes,Priority,Sensitivity,Subject,Notes,Group Membership,E-mail 1 - Type,"
            + "E-mail 1 - Value,E-mail 2 - Type,E-mail 2 - Value,E-mail 3 - Type,E-mail 3 - Value,"
            + "E-mail 4 - Type,E-mail 4 - Value,Phone 1 - Type,Phone 1 - Value,Phone 2 - Type,"
            + "Phone 2 - Value,Phone 3 - Type,Phone 3 - Value,Phone 4 - Type,Phone 4 - Value,"
            + "Address 1 - Type,Address 1 - Formatted,Address 1 - Street,Address 1 - City,"
            + "Address 1 - PO Box,Address 1 - Region,Address 1 - Postal Code,Address 1 - Country,"
            + "Address 1 - Extended Address,Address 2 - Type,Address 2 - Formatted,Address 2 - Street,"
            + "Address 2 - City,Address 2 - PO Box,Address 2 - Region,Address 2 - Postal Code,"
            + "Address 2 - Country,Address 2 - Extended Address,Organization 1 - Type,"
            + "Organization 1 - Name,Organization 1 - Yomi Name,Organization 1 - Title,"
            + "Organization 1 - Department,Organization 1 - Symbol,Organization 1 - Location,"
            + "Organization 1 - Job Description,Relation 1 - Type,Relation 1 - Value";

    private ArrayList<String> contactLines = new ArrayList<String>();

    /**
     * Creates a line for importing the persons in GMail contacts and writes them, after the
     * header line, to resultater/gmail kontakter.csv.
     */
    public GmailImportContacts() {
        // The list from Data is changed in place: phone lists are cleaned and each person gets an
        // import line.
        ArrayList<Person> mergedPersons = Data.getMergedPersons();

        // Phone lists must be cleaned before the lines are built, because every phone entry is
        // appended, empty ones included.
        cleanPhonelists(mergedPersons);
        createContactList(mergedPersons);
        new PrintStringFile(contactLines.toArray(new String[] {}), "resultater", "gmail kontakter.csv");

        CommonLog.logger.info("message//Persons has been formatted for import of contacts in gmail.");
    }

    /**
     * Builds a comma separated line per person for import to a google contact file.
     * 
     * import:
     * Name,
     * Given Name,
     * Additional Name,
     * Family Name,
     * Yomi Name,
     * Given Name Yomi,
     * Additional Name Yomi,
     * Family Name Yomi,
     * Name Prefix,
     * Name Suffix,
     * Initials,
     * Nickname,
     * Short Name,
     * Maiden Name,
     * Birthday,
     * Gender,
     * Location,
     * Billing Information,
     * Directory Server,
     * Mileage,
     * Job Title,
     * Department,
     * Company,
     * Office Location,
     * Manager's Name,
     * Assistant's Name,
     * Notes,
     * Priority,
     * Sensitivity,
     * Subject,
     * Notes,
     * Group Membership,
     * E-mail 1 - Type,
     * E-mail 1 - Value,
     * E-mail 2 - Type,
     * E-mail 2 - Value,
     * E-mail 3 - Type,
     * E-mail 3 - Value,
     * E-mail 4 - Type,
     * E-mail 4 - Value,
     * Phone 1 - Type,
     * Phone 1 - Value,
     * Phone 2 - Type,
     * Phone 2 - Value,
     * Phone 3 - Type,
     * Phone 3 - Value,
     * Phone 4 - Type,
     * Phone 4 - Value,
     * Address 1 - Type,
     * Address 1 - Formatted,
     * Address 1 - Street,
     * Address 1 - City,
     * Address 1 - PO Box,
     * Address 1 - Region,
     * Address 1 - Postal Code,
     * Address 1 - Country,
     * Address 1 - Extended Address,
     * Address 2 - Type,
     * Address 2 - Formatted,
     * Address 2 - Street,
     * Address 2 - City,
     * Address 2 - PO Box,
     * Address 2 - Region,
     * Address 2 - Postal Code,
     * Address 2 - Country,
     * Address 2 - Extended Address,
     * Organization 1 - Type,
     * Organization 1 - Name,
     * Organization 1 - Yomi Name,
     * Organization 1 - Title,
     * Organization 1 - Department,
     * Organization 1 - Symbol,
     * Organization 1 - Location,
     * Organization 1 - Job Description,
     * Relation 1 - Type,
     * Relation 1 - Value
     */
    private void createContactList(ArrayList<Person> mergedPersons) {
        contactLines.add(HEADER);
        // One line per person. Every person has three phone entries (Person fills the phone
        // columns), each adding a value and two commas.
        for (int i = 0; i < mergedPersons.size(); i++) {
            StringBuffer sb = new StringBuffer();
            Person p = mergedPersons.get(i);

            // Name
            sb.append(csv(p.getName()) + ",,,,,,,,,,,,,,,,,");
            // These commas pad the empty columns between Name and Notes.
            sb.append(",,,,,,,,,");
            //Notes,
            sb.append(addNotes(p));
            // Skips the columns between Notes and the first e-mail.
            sb.append(",,,,,,,");
            //E-mail 1 - Type,
            //E-mail 1 - Value,
            sb.append(csv(p.getEmail()) + ",,,,,,,,");

            // Each entry adds its text and two commas, so an empty entry still takes its column
            // pair.
            ArrayList<String> phonelist = p.getGmailPhone();
            for (int j = 0; j < phonelist.size(); j++) {
                sb.append(csv(phonelist.get(j)) + ",,");
            }
            // Phone 4 and Address 1 - Type stay empty; address_1 holds the second address line too.
            sb.append(",," + csv(p.getAddress_1()) + ",,,,,,,,,");
            sb.append(",,,,,,,,,,,,,,,,,");
            //Organization 1 - Type,
            //Organization 1 - Name,
            //Organization 1 - Yomi Name,
            //Organization 1 - Title,
            //Organization 1 - Department,
            //Organization 1 - Symbol,
            //Organization 1 - Location,
            //Organization 1 - Job Description,
            //Relation 1 - Type,
            //Relation 1 - Value
            p.setGmailImportContacts(sb.toString());
            contactLines.add(sb.toString());
            // Writes the person back at the same index, so the list size and order are unchanged.
            mergedPersons.set(i, p);
        }
    }

    /** A value holding a comma is written in double quotes, as CSV does, so it keeps one column. */
    private String csv(String value) {
        return value.contains(",") ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
    }

    /**
     * Information about the club/the persons.
     * @param p
     * @return
     */
    private String addNotes(Person p) {
        // Joins club names with " - ". For example, [A, B, C] gives " spiller A - B - C", and an
        // empty list gives " spiller ".
        ArrayList<String> clubs = p.getPlayClubs();
        StringBuffer sb = new StringBuffer();
        sb.append(" spiller ");
        for (int j = 0; j < clubs.size(); j++) {
            if (j==0){
                // A single entry gets no trailing separator.
                if (clubs.size()>1)
                    sb.append(clubs.get(j) + " - ");
                else
                    sb.append(clubs.get(j));
            }
            else if (j < clubs.size() - 1)
                sb.append(clubs.get(j) + " - ");
            else
                sb.append(clubs.get(j));
        }
        return sb.toString();
    }
    
    /**
     * Cleans up the phone list of every person.
     * @param mergedPersons
     */
    private void cleanPhonelists(ArrayList<Person> mergedPersons) {
        // Only the phone lists are changed; persons keep their positions.
        for (int i = 0; i < mergedPersons.size(); i++) {
            Person person = mergedPersons.get(i);
            ArrayList<String> phonelist = person.getGmailPhone();
            checkDuplicatesAndEmptyPhoneNumbers(phonelist);
        }
    }

    /**
     * A person can have 0, 1 or more phone numbers attached to him/her.
     * In order for to get the same result for the same persons, some sorting among the phone numbers
     * is to be made.
     * <br>Step 1. First check for duplicates
     * <br>Step 2. Then check for empty phone numbers
     * @param phonelist
     */
    private void checkDuplicatesAndEmptyPhoneNumbers(ArrayList<String> phonelist) {
        //check for duplicates
        for (int i = 0; i < phonelist.size(); i++) {
            String phoneNumberToCompareWith = phonelist.get(i);
            // The entry at i is kept and every other equal entry, before or after it, is blanked.
            deleteDuplicates(phonelist, i, phoneNumberToCompareWith);
            // The list is reshuffled after each index, so the next index is read from the
            // reshuffled list.
            setEmptyPhoneNumbersLast(phonelist);
        }
    }

    /**
     * Phonenumbers not registered by people is registered as an empty string.
     * In order to be able to compare the same people later, step through the list
     * in order to set all empty strings last in list.
     * @param phonelist
     */
    private void setEmptyPhoneNumbersLast(ArrayList<String> phonelist) {
        // goOn is never set back to true, so the outer loop makes exactly one pass.
        boolean goOn = true;
        while (goOn){
            goOn = false;
            // The last entry is only written, never tested, so j stops one short of the end.
            for (int j = 0; j < phonelist.size()-1; j++) {
                // An empty entry is replaced by its successor, and the successor is blanked. For
                // example, ["", P, Q] becomes [P, Q, ""].
                if (phonelist.get(j).length()==0){
                    phonelist.set(j, phonelist.get(j + 1));
                    phonelist.set(j + 1, "");
                }
            }
        }
    }

    /**
     * A number may exist more than once in the array.
     * Set duplicates to empty string.
     * 
     * @param phonelist
     * @param i
     * @param phoneNumberToCompareWith
     */
    private void deleteDuplicates(ArrayList<String> phonelist, int i, String phoneNumberToCompareWith) {
        for (int j = 0; j < phonelist.size(); j++) {
            if (i != j){
                String secondPhoneNumber = phonelist.get(j);
                // compareTo returning 0 means the strings are exactly equal; there is no trimming
                // or format normalisation.
                if (phoneNumberToCompareWith.compareTo(secondPhoneNumber)==0)
                    phonelist.set(j,"");
            }
        }
    }

}
