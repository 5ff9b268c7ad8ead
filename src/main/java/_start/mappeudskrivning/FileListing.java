package _start.mappeudskrivning;

import _start.config.folder.MasterClass;

import common.Data;
import common.LocalMethods;
import common.log.CommonLog;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * <li>list all files in specified folder
 */
public class FileListing {

    /** folderen med mulige mapper og filer. */
    private String currentFolder = "";

    /** alle filnavne med sti og mappeniveau + masterlines. */
    private ArrayList<String> lines = new ArrayList<String>();
    /** masterlinjerne. */
    private ArrayList<String> masterList = new ArrayList<String>();
    /** indeholder filer og mappers filnavn og placering. starter med unit nr. 0. */
    private ArrayList<MappeUnit> mappeUnits = new ArrayList<MappeUnit>();

    /**
     * main constructor defined
     */
    public FileListing() {

        // stop, hvis mappeudskrivning ikke er valgt i bitresultatet
        if (isBitResultError()) {
            // Without the bit, nothing is collected or printed.
            return;
        }

        collectFilenamesFromNewLocation();
        handleMasterFilenames();
        createAndPrintMappeUnits();
        
        // Ends the JVM after the printout, so code after "new FileListing()" in main never runs
        // once the bit is set.
        System.exit(0);
    }

    /**
     * mappeunits oprettes, sorteres og udskrives.
     */
    private void createAndPrintMappeUnits() {
        // The output file name is fixed.
        String masterFilename = "master_ny.txt";
        
        CreateSortedMapunits mapunits = new CreateSortedMapunits(lines);
        mappeUnits = mapunits.getMappeUnits();
        mapunits = null;

        // udskriv
        new Printout(mappeUnits, masterFilename);
    }

    /**
     * masterlinjerne indlæses og flettes ind, medmindre masteren hedder "opret".
     */
    private void handleMasterFilenames() {

        ArrayList<MasterClass> masters = Data.getFolderMasters();
        // At least one master must be configured, or get(0) throws.
        MasterClass master = masters.get(0);
        // Only the first master is checked. When it is named "opret", no master lines are merged.
        if (master.getName().compareTo("opret") != 0) {
            CollectMasterlines masterlines = new CollectMasterlines();
            masterList = masterlines.getMasterList();
            masterlines = null;
            mergeLinesWithMasterList();
        }
    }

    /**
     * filnavnene samles fra den valgte mappe.
     */
    private void collectFilenamesFromNewLocation() {
        currentFolder = Data.getFolderPath(); // ny mappe

        CollectFilenames filenames = new CollectFilenames(currentFolder);
        lines = filenames.getLines();
        filenames = null;
    }

    /**
     * masterlisten tilføjes linjerne.
     */
    private void mergeLinesWithMasterList() {
        // Order does not matter here, because CreateSortedMapunits sorts all lines afterwards.
        lines.addAll(masterList);
    }

    /**
     * Viewtest.
     * @param args
     * @throws IOException
     * @throws InterruptedException
     */
    public static void main(String[] args) throws IOException, InterruptedException {

        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setLayout(new RowLayout(SWT.VERTICAL));
        shell.setData("shell");
        shell.setText("Medlemsliste");

        LocalMethods.setShell(shell);
        LocalMethods.methodShowMessage("Local class run", "You are running in local class",
                SWT.ICON_INFORMATION);

        // 2048 is 0x800, the bit tested in isBitResultError.
        Data.setBitResult(2048);
        Data.setFolderPath("h:/");
        Data.AddExclusive("IndexerVolumeGuid");
        Data.addFolderMaster(new MasterClass("opret", 1)); // a first run, no earlier master list

        new FileListing();

        shell.pack();
        shell.open();

        if (shell.isDisposed()) {
            shell.close();
        }

        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();

    }

    /**
     * Tjekker, om bit 0x800 for mappeudskrivning er sat i bitresultatet.
     * @return boolean - true, hvis bitten ikke er sat.
     */
    private boolean isBitResultError() {
        // True only when bit 0x800 is set; all other bits are ignored.
        if ((Data.getBitResult() & 0x800) == 2048) {
            CommonLog.logger.info("heading//");
            return false;
        }
        CommonLog.logger.info("message//");
        CommonLog.logger.info("message//" + "No Mappeudskrivning started.");
        return true;
    }
}
