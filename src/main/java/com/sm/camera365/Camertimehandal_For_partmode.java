/*
 * Builds list dialogs for the party-mode camera screen and applies or restores the chosen photo
 * interval, white balance and scene mode. Each setting method has two paths, chosen by ispoup.
 * When true, it shows a dialog whose item clicks apply the choice and save its list position
 * through SavedataPartymode. When false, it reads that saved position back and applies it without
 * any UI. The saved value is an index, so it only means something against the list it was picked
 * from: the fixed timing labels, or the static whiteblancetype and sceenmodetype arrays, which the
 * white balance and scene methods rebuild from the camera's parameters before any lookup.
 */
package com.sm.camera365;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sm.adpter.CallLogActivityListAdapter;
import com.sm.adpter.PartycameraAdapter;
import com.sm.database.SavedataPartymode;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.util.ArrayList;
import java.util.List;

public class Camertimehandal_For_partmode {
    /**
     * Interval between shots in seconds, 0 when off; set by Cameratime_Setting and public so the
     * holder of this instance can read it.
     */
    public int SECONDS_BETWEEN_PHOTOS = 0;
    /**
     * Positions 0 to 5 of these labels are what gets saved, and the restore path parses the number
     * before the capital S, so a label must keep the form "<n> Sec" for its seconds to be
     * recovered.
     */
    String[] cameratiming = new String[]{"3 Sec", "5 Sec", "10 Sec", "30 Sec",
            "60 Sec", "Off"};

    /**
     * Entries for the mode switch dialog: position 0 leads to OutDorCamera and position 1 to
     * Partymodecamera.
     */
    String[] selfetype = new String[]{"OutDoor  mode", "Party /Night mode"};

    /**
     * Scene modes that the camera supports and that also appear in sceenmode; rebuilt by
     * sceenmode() and compacted by setsceenmodeeffect. Static, so every instance shares one array.
     */
    public static String[] sceenmodetype;
    /**
     * Scene mode names this class can apply; a mode the camera supports but that is missing here
     * gets no entry.
     */
    String[] sceenmode = new String[]{"auto", "action", "landscape", "night",
            "night-portrait", "theatre", "beach", "snow", "sunset",
            "steadyphoto", "fireworks", "sports", "party", "candlelight",
            "barcode", "hdr", "portrait",};

    /**
     * With ispoup true, shows the interval list and, on a click, sets SECONDS_BETWEEN_PHOTOS and
     * saves the position; with ispoup false, rebuilds the field from the saved position. Positions
     * map to seconds as 0→3, 1→5, 2→10, 3→30, 4→60 and 5→0.
     */
    public void Cameratime_Setting(final Activity activity, boolean ispoup) {
        if (ispoup) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            View convertView = activity.getLayoutInflater().inflate(R.layout.dialoglistlayout, null);
            alertDialog.setView(convertView);
            final ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
            PartycameraAdapter partycameraAdapter = new PartycameraAdapter(activity, cameratiming, "Cameratime_Setting");
            lv.setAdapter(partycameraAdapter);
            // The dialog is shown before the click listener is attached, and the listener keeps
            // this reference so it can dismiss it.
            final AlertDialog dialog = alertDialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {
                        MenuActivity.playbuttonsound(activity);
                        // Each branch sets the seconds and dismisses before saving, so the field
                        // is already updated even if saving throws and the catch runs.
                        if (position == 0) {
                            SECONDS_BETWEEN_PHOTOS = 3;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        } else if (position == 1) {
                            SECONDS_BETWEEN_PHOTOS = 5;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        } else if (position == 2) {
                            SECONDS_BETWEEN_PHOTOS = 10;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        } else if (position == 3) {
                            SECONDS_BETWEEN_PHOTOS = 30;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        } else if (position == 4) {
                            SECONDS_BETWEEN_PHOTOS = 60;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        } else if (position == 5) {
                            SECONDS_BETWEEN_PHOTOS = 0;
                            dialog.dismiss();
                            SavedataPartymode.savedata(activity, "TIME_PARTYMODE", position + "");
                        }
                    } catch (Exception e) {
                        System.out.println("");
                    }
                }
            });
        } else {
            // A stored "-1" means nothing was chosen, so the field keeps its current value.
            if (!SavedataPartymode.getdata(activity, "TIME_PARTYMODE").equalsIgnoreCase("-1")) {
                try {

                    // The saved index picks a label, which is cut at the capital S and trimmed: a
                    // stored "2" gives "10 Sec", then "10 ", then 10. For position 5, "Off" has no
                    // capital S, so parseInt throws and the catch leaves the field as it was,
                    // which is 0 on a new instance.
                    SECONDS_BETWEEN_PHOTOS = Integer
                            .parseInt(cameratiming[Integer.parseInt(SavedataPartymode.getdata(activity, "TIME_PARTYMODE"))]
                                    .split("S")[0].trim());

                    System.out.println("");
                } catch (Exception e) {
                    System.out.println();
                }
            }
        }
    }

    /**
     * Shows a popup to switch between outdoor mode and party/night mode
     */

    public void outdormode_partymode(final Activity activity) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        View convertView = activity.getLayoutInflater().inflate(R.layout.dilogforselfetype, null);
        alertDialog.setView(convertView);
        final ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
        CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(activity, selfetype, "outdormode_partymode");
        lv.setAdapter(callLogActivityListAdapter);
        final AlertDialog dialog = alertDialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {

                    // Both choices call Partymodecamera.camerarelaseou_Partymode before starting
                    // the next activity, then finish this one so it does not stay on the back
                    // stack.
                    if (position == 0) {
                        Partymodecamera.camerarelaseou_Partymode();
                        Intent intent = new Intent(activity,
                                OutDorCamera.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    if (position == 1) {
                        Partymodecamera.camerarelaseou_Partymode();
                        Intent intent = new Intent(activity,
                                Partymodecamera.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } catch (Exception e) {
                    System.out.println("");
                }
            }
        });
    }

    /**
     * White balance names as the camera reports them, in the device's order; rebuilt by
     * whiteblancesettings and indexed by whiteblancesetdat. Static, so every instance shares one
     * array.
     */
    public static String[] whiteblancetype;

    /**
     * Show popup for the select White balance for the camera
     */

    public void whiteblancesettings(final Activity activity, final Camera camera, final ResizableCameraPreview mPreview,
                                    final Camera.Parameters params, boolean ispoup) {
        // The comma-separated string is split directly, so entries keep the device's order and
        // spelling. A camera that reports none gets no list and no change.
        String values = params.get("whitebalance-values");
        whiteblancetype = values == null ? null : values.split(",");
        if (whiteblancetype == null) return;
        if (ispoup) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            View convertView = activity.getLayoutInflater().inflate(R.layout.dialoglistlayout, null);
            alertDialog.setView(convertView);
            final ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
            PartycameraAdapter partycameraAdapter = new PartycameraAdapter(activity, whiteblancetype, "whiteblancesettings");
            lv.setAdapter(partycameraAdapter);
            final AlertDialog dialog = alertDialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    MenuActivity.playbuttonsound(activity);
                    whiteblancesetdat(position, camera);
                    // The list position is saved, not the name, so restoring depends on the camera
                    // reporting the same list in the same order.
                    SavedataPartymode.savedata(activity, "WHITE_B_PARTYMODE", position + "");
                    dialog.dismiss();
                }
            });
        } else {
            // Position 0, whichever mode the device lists first, is not reapplied on restore. A
            // stored -1 passes this test and reaches whiteblancesetdat, where the out-of-range
            // index is caught and nothing changes.
            if (Integer.parseInt(SavedataPartymode.getdata(activity, "WHITE_B_PARTYMODE")) != 0) {
                whiteblancesetdat(
                        Integer.parseInt(SavedataPartymode.getdata(activity, "WHITE_B_PARTYMODE")), camera);
            }

        }

    }

    /**
     * Looks the position up in whiteblancetype and matches the name, ignoring case, to one of
     * eight Camera.Parameters constants. Each branch reads fresh parameters from the camera, sets
     * only white balance and writes them back. A name outside those eight, or an index out of
     * range, leaves the camera unchanged.
     */
    private void whiteblancesetdat(int position, Camera c) {
        try {
            if (whiteblancetype[position].equalsIgnoreCase("auto")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                c.setParameters(p);
            } else if (whiteblancetype[position]
                    .equalsIgnoreCase("incandescent")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_INCANDESCENT);
                c.setParameters(p);
            } else if (whiteblancetype[position]
                    .equalsIgnoreCase("fluorescent")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_FLUORESCENT);
                c.setParameters(p);
            } else if (whiteblancetype[position]
                    .equalsIgnoreCase("warm-fluorescent")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_WARM_FLUORESCENT);
                c.setParameters(p);
            } else if (whiteblancetype[position].equalsIgnoreCase("daylight")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
                c.setParameters(p);
            } else if (whiteblancetype[position]
                    .equalsIgnoreCase("cloudy-daylight")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);
                c.setParameters(p);
            } else if (whiteblancetype[position].equalsIgnoreCase("twilight")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_TWILIGHT);
                c.setParameters(p);
            } else if (whiteblancetype[position].equalsIgnoreCase("shade")) {
                Camera.Parameters p = c.getParameters();
                p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_SHADE);
                c.setParameters(p);
            }
        } catch (Exception e) {
            System.out.println("");
        }

    }


    public void sceenmode(final Activity activity, final Camera camera, final ResizableCameraPreview mPreview,
                          final Camera.Parameters params, boolean ispoup) {

        // A null list means the camera reports no scene modes; then nothing is built or applied,
        // and sceenmodetype keeps its previous contents.
        List<String> scenetype = params.getSupportedSceneModes();
        if (scenetype != null) {

            // Slot i stays aligned with the camera's list, and a mode not in sceenmode leaves its
            // slot null: a camera list [auto, foo, night] gives [auto, null, night], which
            // removenull later shrinks to [auto, night].
            sceenmodetype = new String[scenetype.size()];
            for (int i = 0; i < scenetype.size(); i++) {
                for (int j = 0; j < sceenmode.length; j++) {
                    if (scenetype.get(i).equalsIgnoreCase(sceenmode[j])) {
                        sceenmodetype[i] = scenetype.get(i);

                        // With no stored choice (-1), finding "night" saves its place in the list
                        // without null slots, which setsceenmodeeffect indexes; the slots after i
                        // are still null. This happens only once, because the stored value is no
                        // longer -1 afterwards.
                        if (scenetype.get(i).equalsIgnoreCase("night")
                                && Integer.parseInt(SavedataPartymode.getdata(activity, "SCREENMODE_PARTYMODE")) == -1)

                        {
                            SavedataPartymode.savedata(activity, "SCREENMODE_PARTYMODE", (removenull(sceenmodetype).length - 1) + "");
                            System.out.println("");
                        }
                        // A camera mode can match only one known name, so the inner search stops
                        // at the first match.
                        break;
                    }
                }
            }
            if (ispoup) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                View convertView = activity.getLayoutInflater().inflate(
                        R.layout.sceenmodedilog, null);
                alertDialog.setView(convertView);
                final ListView lv = (ListView) convertView
                        .findViewById(R.id.dialoglist);
                final PartycameraAdapter partycameraAdapter = new PartycameraAdapter(
                        activity, sceenmodetype, "sceenmode");
                lv.setAdapter(partycameraAdapter);
                final AlertDialog dialog = alertDialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        MenuActivity.playbuttonsound(activity);
                        setsceenmodeeffect(position, camera);
                        // The choice is applied first and then saved; the saved value is the
                        // position clicked in the list the adapter built from sceenmodetype.
                        SavedataPartymode.savedata(activity, "SCREENMODE_PARTYMODE", position + "");
                        dialog.dismiss();
                    }
                });
            } else {

                // A stored -1 goes to setsceenmodeeffect, where the index throws and the error is
                // caught, so nothing changes.
                setsceenmodeeffect(
                        Integer.parseInt(SavedataPartymode.getdata(activity, "SCREENMODE_PARTYMODE")),
                        camera);
            }

        }
    }

    /**
     * Compacts sceenmodetype first, so position counts only non-null entries, then applies the
     * matching scene constant from fresh camera parameters, as whiteblancesetdat does for white
     * balance. Compaction replaces the static array, so later calls see the compacted one, and
     * repeating it changes nothing. An unknown name or an out-of-range position is caught and
     * leaves the camera unchanged.
     */
    private void setsceenmodeeffect(int position, Camera camera) {

        try {
            sceenmodetype = removenull(sceenmodetype);
            if (sceenmodetype[position].equalsIgnoreCase("auto")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("action")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_ACTION);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("landscape")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_LANDSCAPE);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("night")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
                camera.setParameters(p);

            } else if (sceenmodetype[position]
                    .equalsIgnoreCase("night-portrait")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT_PORTRAIT);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("theatre")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_THEATRE);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("beach")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_BEACH);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("snow")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_SNOW);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("sunset")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_SUNSET);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("steadyphoto")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("fireworks")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_FIREWORKS);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("sports")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_SPORTS);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("party")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_PARTY);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("candlelight")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_CANDLELIGHT);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("barcode")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("hdr")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_HDR);
                camera.setParameters(p);
            } else if (sceenmodetype[position].equalsIgnoreCase("portrait")) {
                Camera.Parameters p = camera.getParameters();
                p.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
                camera.setParameters(p);
            }
        } catch (Exception e) {
            System.out.println("");
        }

    }

    /**
     * Returns a new array holding the non-null, non-empty entries in their original order; an
     * input with only null or empty entries gives an array of length 0.
     */
    private String[] removenull(String[] inputArray) {
        List<String> list = new ArrayList<String>();
        for (String str : inputArray) {
            if (str != null && str.length() > 0) {
                list.add(str);
            }
        }
        inputArray = list.toArray(new String[list.size()]);
        return inputArray;
    }

}
