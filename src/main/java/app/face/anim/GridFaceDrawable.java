/*
 * Draws several result images as one centred grid frame. The constructor runs layout once. layout
 * decodes each file path, scales it by a factor taken from the row and column counts, caps its
 * width, and stores it as a Cell with the offset from cellRect. draw then paints every cell at
 * that offset plus a margin that centres the block in the width by height box. setAlpha and
 * setColorFilter act on the single paint it uses.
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

import com.renlabex.framework.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import com.renlabex.framework.util.util.DensityUtil;

public class GridFaceDrawable extends Drawable {
    private List<String> paths;
    private int width;
    private int height;
    private int spaceX;
    private int spaceY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;

    /**
     * Pairs a scaled bitmap with its position relative to the top-left corner of the grid block.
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
     * Filled only by layout; draw paints whatever it holds, so an empty list draws nothing.
     */
    private List<Cell> cells = new ArrayList<>();

    /**
     * With an empty list, layout never runs, so cells stays empty.
     */
    GridFaceDrawable(Context context, List<String> path, int width, int height) {
        this.paths = path;
        this.width = width;
        this.height = height;
        this.context = context;
        if (path.size() > 0) {
            layout();
        }
    }

    /**
     * Places image i by the number of paths, not by how many images decoded, so an image that
     * failed to decode leaves its slot empty. Positions come from this bitmap's own size. With
     * three images, the first sits half a width in, centred over the two below it.
     */
    private Rect cellRect(Bitmap bitmap, int i) {
        int count = paths.size();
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
            case 4:
                if (i < 2) {
                    rect.left = i * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else {
                    rect.left = (i - 2) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            case 5:
                // Five images put two on top, shifted half a width right, over three below.
                if (i < 2) {
                    rect.left = bitmap.getWidth() / 2 + i * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else {
                    rect.left = (i - 2) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            default:
                break;
        }
        return rect;
    }

    private void layout() {
        cells = new ArrayList<>();
        //计算图片的行数和列数
        int row = 0;
        int column = 0;
        int imageCount = paths.size();
        // Rows are 1 for one or two images, 2 for three to five, 3 for six or more. Columns are 1
        // for one image, 2 for two or three, 3 for four or more.
        row = imageCount < 3 ? 1 : imageCount < 6 ? 2 : 3;
        column = imageCount <= 3 ? imageCount == 1 ? 1 : 2 : 3;
        // Width sets the scale when rows are at least as many as columns, and height sets it
        // otherwise. For example, one image gives range 1 and scale = bitmap width / box width.
        // Two images give 1 row and 2 columns, so scale = bitmap height / box height * 2.
        int range = Math.max(row, column);
        Bitmap originalBitmap = null;
        for (int i = 0; i < imageCount; i++) {
            // decodeFile returns null for a missing or unreadable file; such an image is skipped.
            Bitmap decoded = BitmapFactory.decodeFile(paths.get(i));
            if (decoded == null) {
                continue;
            }
            originalBitmap = decoded;
            float scale = 1;
            if (range == row) {
                scale = (originalBitmap.getWidth() + 0.0f) / this.width * range;
            } else {
                scale = (originalBitmap.getHeight() + 0.0f) / this.height * range;
            }
            //宽度超过 28dp 时，按比例缩小到 28dp
            int targetWidth = (int) (originalBitmap.getWidth() / scale);
            int minWidth = DensityUtil.dp2px(context, 28.0f);
            // minWidth works as a cap. Take one 200 px image in a 100 px box: targetWidth is 100.
            // If minWidth were 56, scale grows from 2 to about 3.57, so the height becomes 56 and
            // the width is set to 56 below.
            if (targetWidth > minWidth){
                scale *= targetWidth / (minWidth + 0.0f);
            }

            //Keep Ratio without cutting
            int targetHeight = (int) (originalBitmap.getHeight() / scale);
            if (targetWidth > minWidth) {
                targetWidth = minWidth;
            }
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
                    targetWidth, targetHeight, true);
            Cell cell = new Cell(scaledBitmap, cellRect(scaledBitmap, i));
            cells.add(cell);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // If no file decoded, there is no first cell to size the margins from, so spaceX and
        // spaceY stay 0.
        if (cells.isEmpty()) {
            return;
        }
        // The margins centre a block of column by row cells sized from the first cell only. A
        // negative value means the block is wider or taller than the box.
        spaceX = (this.width - Cell.getBitmap(cells.get(0)).getWidth() * column) / 2;
        spaceY = (this.height - Cell.getBitmap(cells.get(0)).getHeight() * row) / 2;

        LogUtil.debug("drawable", "rows: " + row + " columns: " + column + ", max: " + range + ", mWidth: "+
                width + ", mHeight: " + height + ", mSpaceX: " + spaceX + ", mSpaceY: " + spaceY +
        ", bitmap.getWidth(): " + Cell.getBitmap(cells.get(0)).getWidth() + ", bitmap.getHeight(): " + Cell.getBitmap(cells.get(0)).getHeight() +
                "originalBitmap.getWidth(): " + originalBitmap.getWidth() + ", originalBitmap.getHeight(): " + originalBitmap.getHeight());

    }

    @Override
    public void draw(Canvas canvas) {
        // Each cell is drawn at its block offset plus the centring margin, using the shared paint.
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
