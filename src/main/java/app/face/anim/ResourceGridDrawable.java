/*
 * Lays out and draws the same grid as the path-based grid drawable, but decodes its images from
 * resource ids through the context's resources. layout runs once in the constructor. It scales
 * each bitmap by the row and column rule and the width cap, then cellRect places it. draw paints
 * the cells centred in the width by height box through one shared paint.
 */
package app.face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import com.renlabex.framework.util.util.DensityUtil;

public class ResourceGridDrawable extends Drawable {
    private int[] resIds;
    private int width;
    private int height;
    private int spaceX;
    private int spaceY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;

    /**
     * Holds one scaled bitmap and its position inside the grid block.
     */
    private static class Cell {
        private Bitmap bitmap;
        private Rect rect;

        Cell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }

        static Bitmap getBitmap(Cell cell) {
            return cell.bitmap;
        }

        static Rect getRect(Cell cell) {
            return cell.rect;
        }
    }

    /**
     * Read by draw on every call; it stays empty when the array is empty.
     */
    private List<Cell> cells = new ArrayList<>();

    /**
     * With an empty array, layout never runs, so cells stays empty.
     */
    ResourceGridDrawable(Context context, int[] resIds, int width, int height) {
        this.resIds = resIds;
        this.width = width;
        this.height = height;
        this.context = context;
        if (resIds.length > 0) {
            layout();
        }
    }

    /**
     * Counts 1 to 3 have their own positions. With four or more, cells fill the 3 columns
     * that layout sizes the block for, row by row.
     */
    private Rect cellRect(Bitmap bitmap, int i) {
        int count = resIds.length;
        Rect rect = new Rect();
        switch (count) {
            case 1:
                rect.left = 0;
                rect.top = 0;
                rect.right = bitmap.getWidth();
                rect.bottom = bitmap.getHeight();
                break;
            case 2:
                rect.left = i * bitmap.getWidth();
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();
                break;
            // With three images, one sits half a width in on top and two sit side by side below.
            case 3:
                if (i == 0) {
                    rect.left = bitmap.getWidth() / 2;
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else {
                    rect.left = (i - 1) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            default:
                // For example, with six images, i = 4 lands in column 1 of row 1.
                rect.left = (i % 3) * bitmap.getWidth();
                rect.top = (i / 3) * bitmap.getHeight();
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();
                break;
        }
        return rect;
    }

    private void layout() {
        cells = new ArrayList<>();
        //计算图片的行数和列数
        int row = 0;
        int column = 0;
        int imageCount = resIds.length;
        // Rows are 1, 2 or 3 for up to two, three to five, or six and more images. Columns are 1,
        // 2 or 3 for one, two or three, or four and more.
        row = imageCount < 3 ? 1 : imageCount < 6 ? 2 : 3;
        column = imageCount <= 3 ? imageCount == 1 ? 1 : 2 : 3;
        int range = Math.max(row, column);
        for (int i = 0; i < imageCount; i++) {
            Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), resIds[i]);
            float scale = 1;
            // Width drives the scale when rows are at least as many as columns, and height drives
            // it otherwise. Four images give 2 rows and 3 columns, so scale = bitmap height / box
            // height * 3.
            if (range == row) {
                scale = (originalBitmap.getWidth() + 0.0f) / this.width * range;
            } else {
                scale = (originalBitmap.getHeight() + 0.0f) / this.height * range;
            }
            //宽度超过 28dp 时，按比例缩小到 28dp
            int targetWidth = (int) (originalBitmap.getWidth() / scale);
            int minWidth = DensityUtil.dp2px(context, 28.0f);
            // Caps the cell width at minWidth by multiplying scale by targetWidth / minWidth. The
            // height below uses that scale too, so the aspect ratio is kept.
            if (targetWidth > minWidth){
                scale *= targetWidth / (minWidth + 0.0f);
            }
            //Keep Ratio without cutting
            int targetHeight = (int) (originalBitmap.getHeight() / scale);
            if (targetWidth > minWidth) {
                targetWidth = minWidth;
            }
            // The decoded bitmap is replaced by its scaled copy, and only the scaled one is stored
            // in a cell.
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap,
                    targetWidth, targetHeight, true);
            Cell cell = new Cell(originalBitmap, cellRect(originalBitmap, i));
            cells.add(cell);
        }
        // The margins are the box size minus the first cell's size times the column or row count,
        // halved. This centres the block when all cells share that size.
        spaceX = (this.width - Cell.getBitmap(cells.get(0)).getWidth() * column) / 2;
        spaceY = (this.height - Cell.getBitmap(cells.get(0)).getHeight() * row) / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        // Cells are drawn at the margin plus their own offset; an empty list draws nothing.
        for (int i = 0; i < cells.size(); i++) {
            canvas.drawBitmap(Cell.getBitmap(cells.get(i)), spaceX + Cell.getRect(cells.get(i)).left,
                    spaceY + Cell.getRect(cells.get(i)).top, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
