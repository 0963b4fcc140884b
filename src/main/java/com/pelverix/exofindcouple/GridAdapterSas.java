/*
 * Holds the state of a cols x rows matching board and gives a GridView one ImageView per cell. The
 * constructor draws cols*rows/2 distinct picture names, each made of the collection prefix and a
 * number, puts each in twice, shuffles them and starts every cell closed. On each tap the caller
 * runs checkOpenCells, then openCell, then checkGameOver. getView turns each cell's status into
 * its face picture, the card back or the emptied picture.
 */
package com.pelverix.exofindcouple;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

public class GridAdapterSas extends BaseAdapter {
    private Context mContext;
    private Integer mCols;
    private Integer mRows;
    private Resources mRes;
    private String PictureCollection;

    /**
     * Open shows the cell's picture, closed shows the back, and deleted marks a matched cell that
     * can no longer be opened.
     */
    private enum Status{
        CELL_OPEN, CELL_CLOSE, CELL_DELETE
    };

    private ArrayList<Status> arrStatus;
    /**
     * arrPict holds one picture name per cell by position; arrP is the shuffled pool the pairs are
     * drawn from.
     */
    private ArrayList<String> arrPict;
    private ArrayList<String> arrP;

    public GridAdapterSas(Context c, int cols, int rows){
        this.mContext = c;
        mCols = cols;
        mRows = rows;
        arrPict = new ArrayList<String>();
        arrP = new ArrayList<String>();
        PictureCollection = "sas";
        mRes = mContext.getResources();
        //create and initialize an ArrayList of Cell Status CELL_CLOSE
        arrStatus = new ArrayList<Status>();
        makePictArray();
        closeAllCells();
    }
    private void closeAllCells(){
        arrStatus.clear();
        for(int i = 0; i<mCols*mRows; i++){
            arrStatus.add(Status.CELL_CLOSE);
        }
    }
    public void deleteAllCells(){
        arrStatus.clear();
        for(int i = 0; i<mCols*mRows; i++){
            arrStatus.add(Status.CELL_DELETE);
        }
    }
    private void makePictArray(){
        arrPict.clear();
        arrP.clear();
        int nLoop = mCols * mRows;//16 for 4x4 cells

        //36장 중에서 degree number 0~35
        for(int i=0; i<36; i++){
            arrP.add(PictureCollection+Integer.toString(i));
        }
        // shuffle and pick up
        Collections.shuffle(arrP);
        // Adds each of the first nLoop/2 pool names twice, so for 4x4 eight names fill 16 entries.
        // nLoop/2 may not exceed the pool of 36, and an odd cell count would leave the last cell
        // without a name.
        for(int i=0; i<nLoop/2; i++){
            arrPict.add(arrP.get(i));
            arrPict.add(arrP.get(i));
        }
        Collections.shuffle(arrPict);
    }
    //Cell 개수: mCols x mRows
    @Override
    public int getCount() {
        return mCols*mRows;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    //각 Cell에 대해 View를 생성하다.각 cell은 image가 하나있는 ImageView를 가진다
    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        ImageView ivCell;
        if(convertView == null){
            ivCell = new ImageView(mContext);
        }
        else{
            ivCell = (ImageView) convertView;
        }
        switch(arrStatus.get(position)){
            case CELL_OPEN:
                ivCell.setImageResource(mRes.getIdentifier(arrPict.get(position),"drawable",mContext.getPackageName()));
                break;
            case CELL_CLOSE:
                ivCell.setImageResource(R.drawable.start1);
                break;
            default:
                ivCell.setImageResource(R.drawable.none1);
                break;
        }
        return ivCell;
    }
    public void checkOpenCells(){
        //check whether two cells with CELL_OPEN are same or not. If same, set them Status.DELETD, else, set them Status.CLOSE
        int index0, index1;
        index0 = arrStatus.indexOf(Status.CELL_OPEN);
        index1 = arrStatus.lastIndexOf(Status.CELL_OPEN);

        // Equal indexes mean zero or one open cell, so there is no pair to settle yet.
        if(index0 == index1)return;//if none or only 1 exi

        // Comparing only the first and last open cells is enough because the caller's order of
        // calls keeps at most two open.
        if(arrPict.get(index0).equals(arrPict.get(index1))){//just compare two
            arrStatus.set(index0,Status.CELL_DELETE);
            arrStatus.set(index1,Status.CELL_DELETE);
        }
        else
        {
            arrStatus.set(index0,Status.CELL_CLOSE);
            arrStatus.set(index1,Status.CELL_CLOSE);
        }
    }


    /**
     * A deleted cell stays deleted, and tapping an open cell leaves it open, so one cell tapped
     * twice never makes a pair; the grid is redrawn either way.
     */
    public void openCell(int position){
        //open only if the celtype != CELL_DELETE
        if(arrStatus.get(position) != Status.CELL_DELETE){
            arrStatus.set(position,Status.CELL_OPEN);
        }
        this.notifyDataSetChanged();
    }
    public boolean checkGameOver(){
        // With the last two cells open and the other fourteen deleted, indexOf returns -1 and the
        // round counts as over.
        return arrStatus.indexOf(Status.CELL_CLOSE)<0;
    }
}
