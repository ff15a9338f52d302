package com.galtetor.model;

import com.galtetor.reflection.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Table model with client-side paging. resultados holds every row and valores holds the current
 * page shown by the table.
 */
public abstract class MDataTableModel<T> extends AbstractTableModel implements LazyDataModel {

    /**
     * -1 means no column is sorted yet.
     */
    protected int sortCol = -1;
    protected boolean SortAsc = true;
    protected String orderColumn;
    protected Class<? extends MDataTableComparableModel> comparator;
    /**
     * The paging fields are doubles so the ceil divisions work; the getters truncate them to int.
     */
    protected double paginaActual = 1;
    protected double numeroPaginas = 1;
    protected double paginacion = 0;
    protected Long numeroRegistros;
    /**
     * Valores sobre el modelo. Esta variable es la que se encarga de contener
     * la data, la catidad depende de la paginación realizada sobre la variable
     * resultados
     */
    protected List<T> valores;
    /**
     * Nombre de Columnas que poseerá al modelo, serán mostradas en el encabezado
     */
    protected List<String> nombreColumnas;
    /**
     * Es el listado completo de todos los valores que deben ser mostrados sobre
     * la tabla, solo es mostrado un subconjunto de ella dependiendo de la
     * paginación ejecutada
     */
    private List<T> resultados;
    private ColumnListenerModel columnListenerModel;
    /**
     * Date cell values are rendered as day/month/year text with this pattern.
     */
    protected SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Constructor vacio principal
     */
    public MDataTableModel() {
        resultados = new ArrayList<>();
        valores = new ArrayList<>();
        numeroRegistros = 0L;
    }

    protected MDataTableModel(Class<? extends MDataTableComparableModel> comparator) {
        resultados = new ArrayList<>();
        valores = new ArrayList<>();
        numeroRegistros = 0L;
        this.comparator = comparator;
    }

    protected MDataTableModel(List<T> resultados) {
        valores = new ArrayList<>();
        // A null argument leaves resultados null and numeroRegistros 0.
        this.resultados = resultados;
        numeroRegistros = resultados != null ? (long) resultados.size() : 0;
        fireTableDataChanged();
    }

    protected MDataTableModel(ColumnListenerModel columnListenerModel) {
        resultados = new ArrayList<>();
        valores = new ArrayList<>();
        numeroRegistros = 0L;
        this.columnListenerModel = columnListenerModel;
    }

    protected MDataTableModel(List<T> resultados, ColumnListenerModel columnListenerModel) {
        this(resultados);
        this.columnListenerModel = columnListenerModel;
    }

    //<editor-fold defaultstate="collapsed" desc="MÉTODOS OVERRIDE">
    public String getColumnName(int columnIndex) {
        return nombreColumnas.get(columnIndex);
    }

    @Override
    public int getRowCount() {
        return valores.size();
    }

    @Override
    public int getColumnCount() {
        return nombreColumnas.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Out-of-range rows return null instead of throwing.
        if (rowIndex < 0 || valores.isEmpty() || rowIndex >= valores.size()) {
            return null;
        }
        return getValueAt(valores, rowIndex, columnIndex);
    }

    /**
     * Descriptor grammar: "{a.b}" calls getA().getB() on the row, and "{a.b.m()}" then calls m on
     * that result. Text without braces is returned as the cell value. For example,
     * "{cliente.nombre}" gives row.getCliente().getNombre().
     */
    protected Object getValueAt(List<T> valores, int rowIndex, int columnIndex) {
        String fields = columnValue(columnIndex);
        if (fields.startsWith("{") && fields.endsWith("}")) {
            String method = null;
            if (fields.trim().endsWith("()}")) {
                // Cuts from the last dot up to before "}" (".m()" out of "{a.m()}") and removes it
                // from fields.
                method = fields.substring(fields.lastIndexOf("."), fields.length() - 1);
                fields = fields.replace(method, "");
            }
            Object o = valores.get(rowIndex);
            fields = fields.substring(1, fields.length() - 1);
            // A null value part-way along the path makes the next o.getClass() throw
            // NullPointerException.
            for (String field : fields.split("\\.")) {
                Method m;
                try {
                    m = o.getClass().getMethod("get" + StringUtils.capitalize(field));
                    o = m.invoke(o);
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    // Any reflection failure surfaces as IllegalStateException, naming the field
                    // and the class.
                    throw new IllegalStateException("No se tubo acceso a la variable : " + field + " de la Clase : " + o.getClass().getSimpleName());
                }
            }
            if (method != null) {
                method = method.replace(".", "").replace("(", "").replace(")", "");
                o = ReflectionUtils.runMethod(o, ReflectionUtils.getMethod(o, method));
            }
            // Dates become text here, so these cells hold Strings rather than Date.
            if (o instanceof Date) {
                o = formato.format(o);
            }
            return o;
        }
        return fields;
    }

    /**
     * Permite ejecutar una acción logica sobre la consulta realizada que el
     * modelo de tabla contiene, siempre y cuando, sea definido un comparador
     * que implemente la lógica necesaria para ordenar.
     */
    public MDataTableComparableModel instanciarComparator() {
        // The comparator class needs a public (boolean, int) constructor, which receives SortAsc
        // and sortCol. On failure this logs and returns null.
        try {
            return comparator.getConstructor(boolean.class, int.class).newInstance(SortAsc, sortCol);
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            Logger.getLogger(MDataTableModel.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    @Override
    public void crearSubLista(int posicionInicial) {
        // paginaActual * paginacion is the exclusive end, capped at the list size. For example,
        // page 3 at 10 per page over 25 rows gives subList(20, 25). An empty resultados leaves
        // valores empty.
        if (!resultados.isEmpty()) {
            int max = (int) (paginaActual * paginacion);
            if (max > resultados.size()) {
                max = resultados.size();
            }
            valores = new ArrayList<>(resultados.subList(posicionInicial, max));
        } else {
            valores = new ArrayList<>();
        }
    }

    /**
     * Only the full list grows; valores and numeroRegistros are not updated here.
     */
    public void addResult(T nuevoValor) {
        resultados.add(nuevoValor);
        fireTableDataChanged();
    }

    public void addResult(List<T> nuevoValor) {
        resultados.addAll(nuevoValor);
        fireTableDataChanged();
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="GETTERS Y SETTERS">
    /**
     * @return Pagina en la que se encuentra la tabla
     */
    public int getPaginaActual() {
        return (int) paginaActual;
    }

    /**
     * Método que se encarga de actualizar la pagina actual al modificarse esta
     * en la MTable
     *
     * @param paginaActual
     * @return de MDataTableModel
     */
    public MDataTableModel setPaginaActual(int paginaActual) {
        this.paginaActual = paginaActual;
        // The start index is (page - 1) * paginacion, so page 2 at 10 per page starts at 10.
        crearSubLista((int) ((paginaActual - 1) * paginacion));
        return this;
    }

    /**
     * @return Número de paginas de la tabla
     */
    public int getNumeroPaginas() {
        // A page count of zero is reported as one page.
        return (int) (numeroPaginas == 0 ? 1 : numeroPaginas);
    }

    /**
     * @param numeroPaginas
     * @return de MDataTableModel
     */
    public MDataTableModel setNumeroPaginas(int numeroPaginas) {
        this.numeroPaginas = numeroPaginas;
        return this;
    }

    /**
     * @return La cantidad de items a mostrar por paginación
     */
    public int getPaginacion() {
        return (int) paginacion;
    }

    /**
     * Método que se encarga de actualizar el valor de paginacion, es usado
     * cuando es modificado este en la MTable y recalcula el número de paginas
     * y la paginaActual
     *
     * @param paginacion
     * @return de MDataTableModel
     */
    public MDataTableModel setPaginacion(double paginacion) {
        if (paginacion != this.paginacion) {
            // Example: 25 records at 10 per page gives ceil(2.5) = 3 pages.
            numeroPaginas = Math.ceil(numeroRegistros / paginacion);
            // The new page holds the first record of the current one. Going from 10 to 20 per page
            // on page 3 gives floor(20 / 20) + 1 = 2. Going from 20 to 10 on page 2 gives
            // floor(20 / 10) + 1 = 3. On the first call (paginacion 0), page 1 stays 1.
            paginaActual = Math.floor((paginaActual - 1) * this.paginacion / paginacion) + 1;
            this.paginacion = paginacion;
        }
        // The page is rebuilt even when paginacion did not change.
        crearSubLista((int) ((paginaActual - 1) * paginacion));
        return this;
    }

    /**
     * @return Es el listado completo de todos los valores que deben ser
     * mostrados sobre la tabla, solo es mostrado un subconjunto de ella
     * dependiendo de la paginación ejecutada
     */
    public List<T> getResultados() {
        // Replaces a null list (for example after setResultados(null)) with an empty one, so
        // callers can sort or add.
        if (resultados == null) {
            resultados = new ArrayList<>();
        }
        return resultados;
    }

    /**
     * @param resultados
     * @return de MDataTableModel
     */
    public MDataTableModel setResultados(List<T> resultados) {
        this.resultados = resultados;
        // numeroRegistros follows the new list size. numeroPaginas is only recomputed when
        // setPaginacion receives a different size.
        numeroRegistros = resultados != null ? (long) resultados.size() : 0;
        return this;
    }

    /**
     * @return Nombre de Columnas que poseerá al modelo, serán mostradas en el
     * encabezado
     */
    public List<String> getNombreColumnas() {
        return nombreColumnas;
    }

    /**
     * @param nombreColumnas
     * @return de MDataTableModel
     */
    public MDataTableModel setNombreColumnas(List<String> nombreColumnas) {
        this.nombreColumnas = nombreColumnas;
        return this;
    }

    /**
     * @return Valores sobre el modelo. Esta variable es la que se encarga de
     * contener la data, la catidad depende de la paginación realizada sobre la
     * variable resultados
     */
    public List<T> getValores() {
        return valores;
    }

    /**
     * @param valores
     * @return de MDataTableModel
     */
    public MDataTableModel setValores(List<T> valores) {
        // A null argument is stored as an empty list, so getRowCount does not fail on it.
        this.valores = valores != null ? valores : new ArrayList<>();
        return this;
    }

    public int getSortCol() {
        return sortCol;
    }

    /**
     * Permite definir el indice de las columnas sobre las cual se realizara un orden logico.
     *
     * @param sortCol
     * @return de MDataTableModel
     */
    public MDataTableModel setSortCol(int sortCol) {
        this.sortCol = sortCol;
        return this;
    }

    public boolean isSortAsc() {
        return SortAsc;
    }

    /**
     * Permite definir si el orden sera logico es acendente o no.
     *
     * @param SortAsc
     * @return de MDataTableModel
     */
    public MDataTableModel setSortAsc(boolean SortAsc) {
        this.SortAsc = SortAsc;
        return this;
    }

    public Class<? extends MDataTableComparableModel> getComparator() {
        return comparator;
    }

    /**
     * Setter del comparador usado para ordenar los resultados.
     *
     * @param comparator
     * @return de MDataTableModel
     */
    public MDataTableModel setComparator(Class<? extends MDataTableComparableModel> comparator) {
        this.comparator = comparator;
        return this;
    }

    /**
     * @return Valor que posee el Resutado de numero de Registros que posee el
     * modelo.
     */
    public Long getNumeroRegistros() {
        return numeroRegistros;
    }

    /**
     * @param numeroRegistros
     * @return de MDataTableModel
     */
    public MDataTableModel setNumeroRegistros(Long numeroRegistros) {
        // null becomes 0, so setPaginacion always divides a number.
        this.numeroRegistros = numeroRegistros != null ? numeroRegistros : 0;
        return this;
    }

    /**
     * @return Variable orderColumn la cual tiene almacenada el nombre de la
     * columna de ordenamiento, cadena vacía si no está definida
     */
    public String getOrderColumn() {
        // A null orderColumn is stored as the empty string before being returned.
        if (orderColumn == null) {
            orderColumn = "";
        }
        return orderColumn;
    }

    /**
     * @param orderColumn
     * @return de MDataTableModel
     */
    public MDataTableModel setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
        return this;
    }

    public ColumnListenerModel getColumnListenerModel() {
        return columnListenerModel;
    }

    public void setColumnListenerModel(ColumnListenerModel columnListenerModel) {
        this.columnListenerModel = columnListenerModel;
    }
    //</editor-fold>
}
